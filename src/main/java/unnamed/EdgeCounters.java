package unnamed;

/**
 * The statistics of one direction of a link between two stations: trips made, cargo carried and
 * the room there was for it (per cargo kind), the income they earned and the ticks spent waiting.
 */
public final class EdgeCounters {
    public int trips;
    public final int[] loaded = new int[Callbacks.MAX_CARGO];
    public final int[] capacity = new int[Callbacks.MAX_CARGO];
    public long income;
    public int waitTicks;
}
