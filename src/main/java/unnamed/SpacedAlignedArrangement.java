/*
 * Lays out a row of item sizes inside a total length with a fixed pixel gap between neighbours,
 * then shifts the whole group by an offset that the alignment function computes from the space
 * left over. Positions and gaps are clipped so that items stay inside the total. When
 * respectDirection is set and the direction is right to left, items are placed from the end
 * backwards and the offset is taken relative to that end. Equality and hashing cover spacing, the
 * direction flag and the alignment.
 */
package unnamed;

public class SpacedAlignedArrangement implements LayoutMeasurer, Arrangement {
    public final float spacing;
    public final boolean respectDirection;
    public final ComposeFunction alignment;
    public final float spacingValue;

    public SpacedAlignedArrangement(float spacing, boolean respectDirection, ComposeFunction alignment) {
        this.spacing = spacing;
        this.respectDirection = respectDirection;
        this.alignment = alignment;
        spacingValue = spacing;
    }

    @Override
    public final float getSpacing() {
        return spacingValue;
    }

    @Override
    public final void arrange(Density density, int totalSize, int[] size, LayoutDirection layoutDirection, int[] outPosition) {
        int lastItemIndent;
        // An empty size array leaves outPosition untouched.
        if (size.length != 0) {
            int spacingPx = density.roundToPx(spacing);
            boolean arbitrationMode = respectDirection && layoutDirection == LayoutDirection.Rtl;
            int limit = arbitrationMode ? 1 : 0;
            if (limit != 0) {
                // Right to left: place items from the end of the available space.
                int currentX = totalSize;
                int indent = 0;
                int i = 0;
                for (int item : size) {
                    // Each item ends at currentX, clamped so it never starts below 0, and the gap
                    // shrinks when less than spacingPx remains before it. For totalSize 100, sizes
                    // {30,30} and spacingPx 10 this gives 70 then 30, and a free space of 30 ahead
                    // of the leftmost item.
                    outPosition[i] = Math.max(0, currentX - item);
                    indent = Math.min(spacingPx, outPosition[i]);
                    currentX = outPosition[i] - indent;
                    i++;
                }
                lastItemIndent = currentX + indent;
            } else {
                int nextX = 0;
                int last = 0;
                int i = 0;
                for (int item : size) {
                    // Same example left to right: positions 0 and 40, nextX 80, last gap 10, so
                    // the free space after the last item is 100 - 70 = 30.
                    outPosition[i] = Math.min(nextX, totalSize - item);
                    int gap = Math.min(spacingPx, totalSize - outPosition[i] - item);
                    nextX = outPosition[i] + item + gap;
                    last = gap;
                    i++;
                }
                lastItemIndent = totalSize - (nextX - last);
            }
            if (lastItemIndent > 0) {
                int offset = ((Integer) alignment.invoke(lastItemIndent, layoutDirection)).intValue();
                // Items already sit flush with the end, so the free space is subtracted. If the
                // alignment yields 15 for 30 free pixels, the offset is -15 and {70,30} becomes
                // {55,15}.
                if (limit != 0) {
                    offset -= lastItemIndent;
                }
                if (offset != 0) {
                    int end = outPosition.length;
                    for (int i = 0; i < end; i++) {
                        outPosition[i] = outPosition[i] + offset;
                    }
                }
            }
        }
    }

    @Override
    public final void arrange(Density density, int totalSize, int[] size, int[] outPosition) {
        // This overload always passes Ltr, so the right-to-left branch never runs through it.
        arrange(density, totalSize, size, LayoutDirection.Ltr, outPosition);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SpacedAlignedArrangement) || !FloatComparator.isEqual(spacing, ((SpacedAlignedArrangement) other).spacing)) {
            return false;
        }
        if (respectDirection == ((SpacedAlignedArrangement) other).respectDirection && alignment.equals(((SpacedAlignedArrangement) other).alignment)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return ResourceCloser.combineHash(Float.hashCode(spacing) * 31, 31, respectDirection) + alignment.hashCode();
    }

    @Override
    public String toString() {
        return (respectDirection ? "" : "Absolute") + "Arrangement#spacedAligned(" + FloatComparator.format(spacing) + ", " + alignment + ")";
    }
}
