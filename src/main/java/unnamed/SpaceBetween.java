package unnamed;

/**
 * Arrangement.SpaceBetween: the first child at the start, the last at the end, the space left
 * shared equally between them (the news panel's month header: paper title, then the date). Right to
 * left the children run from the right edge.
 */
public final class SpaceBetween implements LayoutMeasurer {
    public static final SpaceBetween INSTANCE = new SpaceBetween();

    private SpaceBetween() {
    }

    @Override
    public void arrange(Density density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
        int consumed = 0;
        for (int size : sizes) {
            consumed += size;
        }
        float gap = sizes.length > 1 ? (float) (totalSize - consumed) / (sizes.length - 1) : 0.0F;
        boolean rtl = layoutDirection == LayoutDirection.Rtl;
        float current = 0.0F;
        for (int k = 0; k < sizes.length; k++) {
            int index = rtl ? sizes.length - 1 - k : k;
            outPositions[index] = Math.round(current);
            current += sizes[index] + gap;
        }
    }
}
