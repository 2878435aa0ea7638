package unnamed;

/**
 * The statistics of a link between two stations (WorldMap.linkStats, keyed by the pair), one set
 * for each direction.
 */
public final class EdgeRecord {
    public final EdgeCounters forward = new EdgeCounters();
    public final EdgeCounters backward = new EdgeCounters();
}
