package unnamed;

/**
 * A mutable int shared between a loop and the helper that appends to its output array: count is
 * the next free index.
 */
public final class Counter {
    public int count;
    // The cargo kinds (bits) of the vehicles a stop page counted (GameUtil.addRouteRow).
    public int bits;
}
