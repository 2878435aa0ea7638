package unnamed;

public abstract class FocusSearchUtils {
    /**
     * The screens' snapshot after a simulation step, for the company at index. withRoutes and
     * withTowns ask for the parts the worker refreshes at a slower pace.
     */
    public static final FrameResult buildRenderSnapshot(WorldMap world, int index, boolean showAll, boolean withRoutes, int selectedIndex, boolean withTowns) {
        return new FrameResult(world, index, showAll, withRoutes, selectedIndex, withTowns);
    }

    // The world as the map's heat map (HeatmapSnapshot) reads it.

    /** The people living in cell: the residents of the house standing there (0 for none). */
    public static final int getItemSpanSize(WorldMap world, int cell) {
        return WorldRules.residentsAt(world, cell);
    }

    /**
     * The last value a loop from start towards end in steps of step reaches: 0 to 9 by 2 ends at
     * 8. It is below start when end is (the loop runs no step then).
     */
    public static final int wrapIndex(int start, int end, int step) {
        if (end < start) {
            return end;
        }
        return end - (end - start) % step;
    }

    /**
     * True when a vehicle able to load cargo called at station at tick since or later (a station
     * never called at for it is never so).
     */
    public static final boolean isTimestampReached(long since, Piece station, int cargo) {
        long last = station.lastTimes[cargo];
        return last >= 0L && last >= since;
    }

    /**
     * The cells of a layer that hold something, for the small map: their indexes and their values in
     * layer and in owners (the company slot of each).
     */
    public static final CacheEntry buildSparseMask(byte[] layer, byte[] owners) {
        int count = 0;
        for (byte value : layer) {
            if (value != 0) {
                count++;
            }
        }
        int[] cells = new int[count];
        byte[] values = new byte[count];
        byte[] slots = new byte[count];
        int next = 0;
        for (int cell = 0; cell < layer.length; cell++) {
            if (layer[cell] != 0) {
                cells[next] = cell;
                values[next] = layer[cell];
                slots[next] = owners[cell];
                next++;
            }
        }
        return new CacheEntry(cells, values, slots);
    }

    // The town actions as the town panel (TransactionListContent) reads them.

    /** What town action type costs this year (History.actionCost). */
    public static final long cost(WorldMap world, int type) {
        return History.actionCost(world, type);
    }

    /** Whether the company in slot may take town action type in town now (History.canPerform). */
    public static final boolean isAvailable(WorldMap world, int slot, Town town, int type) {
        return History.canPerform(world, slot, type, town);
    }
}
