package unnamed;

/** A train's path as steps (Registry's step codec): making one, and the way the track leads on. */
public final class PathSteps {
    private PathSteps() {
    }

    public static int encode(int cell, int piece, int side, int layer) {
        return Registry.encodeState(cell, piece, side, layer);
    }

    /**
     * The step after step when the track leads on only one way: through the next cell on the same
     * layer (or its ground, off the end of a deck); -1 at a junction, a dead end or the map's edge.
     */
    public static int next(WorldMap world, int step) {
        int exit = Registry.sideOf(step);
        int slot = Registry.slotIndex(world, step >>> 6, Registry.layerOf(step), exit);
        if (slot < 0) {
            return -1;
        }
        int[] steps = Registry.neighbors(world, slot / 2, exit ^ 1, slot % 2);
        return steps.length == 1 ? steps[0] : -1;
    }
}
