package unnamed;

/**
 * Places children along a vertical line: arrange fills outPositions with each child's y from the
 * children's heights and the total height.
 */
public interface Arrangement {
    void arrange(Density density, int totalSize, int[] sizes, int[] outPositions);

    /**
     * The minimum space between two children, in dp; 0 unless the arrangement adds spacing.
     */
    default float getSpacing() {
        return 0.0f;
    }
}
