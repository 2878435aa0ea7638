package unnamed;

/**
 * The road sides of a cell as the planners read them: bit 1 << side for each side a road leads
 * out of (0 -x, 1 +x, 2 -y, 3 +y), without the one-way bits RoadRules keeps above them.
 */
public final class CellFlags {
    private CellFlags() {
    }

    public static int flagsAt(WorldMap world, int cell) {
        return world.roads[cell] & 15;
    }

    public static int getFlags(WorldMap world, int cell) {
        return world.roads[cell] & 15;
    }

    /** The sides the map holds for cell, where no planned value overrides them. */
    public static int defaultFlags(WorldMap world, int cell) {
        return world.roads[cell] & 15;
    }
}
