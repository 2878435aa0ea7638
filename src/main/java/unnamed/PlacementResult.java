package unnamed;

/**
 * What the last placement pass produced: how many were placed and the placements themselves.
 */
public final class PlacementResult {
    public final int count;
    public final Object entries;

    public PlacementResult(int count, Object entries) {
        this.count = count;
        this.entries = entries;
    }
}
