/*
 * Immutable record of an index and a kind together with start and end long timestamps; it has no
 * behaviour of its own.
 */
package unnamed;

public final class TimeRange {
    public final int index;
    public final long startNanos;
    public final long endNanos;
    public final int kind;

    public TimeRange(int index, int kind, long startNanos, long endNanos) {
        this.index = index;
        this.startNanos = startNanos;
        this.endNanos = endNanos;
        this.kind = kind;
    }
}
