package unnamed;

/**
 * Places children along a horizontal line: arrange fills outPositions with each child's x from
 * the children's widths, the total width and the layout direction.
 */
public interface LayoutMeasurer {
    void arrange(Density density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions);
    /**
     * Implementations that don't override this report a spacing of 0.
     */
    default float getSpacing() {
        return 0.0f;
    }
}
