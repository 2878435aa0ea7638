package unnamed;

/**
 * A change to one cell's track bits that costs cost: before must still stand for it to apply.
 */
public final class TrackChange {
    public final int cell;
    public final int before;
    public final int after;
    public final long cost;

    public TrackChange(int cell, int before, int after, long cost) {
        this.cell = cell;
        this.before = before;
        this.after = after;
        this.cost = cost;
    }
}
