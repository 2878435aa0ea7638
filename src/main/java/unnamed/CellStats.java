package unnamed;

/**
 * What the production round (SharedUtils.scoreCandidates) reads of the land around a cell: the people
 * living on it, how crowded the ground around it is and how high it lies.
 */
public final class CellStats {
    private CellStats() {
    }

    /** The people living on cell (the house standing there, WorldRules.residentsAt). */
    public static int densityAt(GameState state, int cell) {
        return WorldRules.residentsAt((WorldMap) state, cell);
    }

    /**
     * The ground around (x, y): pressure is the people living within four cells of it, covered
     * whether the cell itself carries cover (trees, fields).
     */
    public static CellState computeCellState(int x, int y, GameState state) {
        WorldMap world = (WorldMap) state;
        int pressure = 0;
        for (int cy = Math.max(0, y - 4); cy <= Math.min(world.config.height - 1, y + 4); cy++) {
            for (int cx = Math.max(0, x - 4); cx <= Math.min(world.config.width - 1, x + 4); cx++) {
                pressure += WorldRules.residentsAt(world, world.toIndex(cx, cy));
            }
        }
        return new CellState(pressure, world.cover[world.toIndex(x, y)] != 0);
    }

    /** The mean of cell (x, y)'s four corner heights. */
    public static int averageHeight(int x, int y, GameState state) {
        return (state.cornerLevel(x, y) + state.cornerLevel(x + 1, y) + state.cornerLevel(x, y + 1) + state.cornerLevel(x + 1, y + 1)) / 4;
    }
}
