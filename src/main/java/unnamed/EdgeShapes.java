package unnamed;

/**
 * Outlines drawn along the edges of a cell per terrain type, in sixteenths of a cell: polylines of
 * x, y pairs. outlines[type] holds one segment of 4 values per cell side (0 top, 1 right, 2 bottom,
 * 3 left), extraOutlines[type] further polylines (ids 8 up), and ids 13, 14 and 15 are the two
 * diagonals and the middle line. Only the rock kinds (4, 5) have outlines.
 */
public abstract class EdgeShapes {
    private static final int[] SIDES = {0, 0, 16, 0, 16, 0, 16, 16, 16, 16, 0, 16, 0, 16, 0, 0};
    private static final int[] NONE = new int[0];
    public static final int[][] outlines = {NONE, NONE, NONE, NONE, SIDES, SIDES, NONE};
    public static final int[][][] extraOutlines = {{}, {}, {}, {}, {}, {}, {}};
    private static final int[][] FIXED = {{0, 0, 16, 16}, {16, 0, 0, 16}, {0, 8, 16, 8}};

    public static final int[] shape(int type, int id) {
        if (id >= 13) {
            return FIXED[id - 13];
        }
        if (id >= 8) {
            return extraOutlines[type][id - 8];
        }
        int[] sides = outlines[type];
        int[] shape = new int[4];
        System.arraycopy(sides, id * 4, shape, 0, 4);
        return shape;
    }
}
