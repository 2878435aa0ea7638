/*
 * Holds a mutable size and dirty flag beside a fixed limit, an enabled flag taken from isMinHeap,
 * and an IntPriorityQueue built with kind 1.
 */
package unnamed;

public final class TrackedValue {
    public int size;
    public boolean dirty;
    public final boolean enabled;
    public final int limit;
    public final IntPriorityQueue queue;

    public TrackedValue(int capacity, boolean isMinHeap) {
        this.enabled = isMinHeap;
        this.limit = capacity;
        this.queue = new IntPriorityQueue((byte) 1);
    }
}
