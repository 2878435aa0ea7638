/*
 * Immutable holder of an index, a timestamp and an enabled flag.
 */
package unnamed;

public final class TimedRange {
    public final boolean enabled;
    public final int index;
    public final long timestamp;

    public TimedRange(int index, long timestamp, boolean enabled) {
        this.timestamp = timestamp;
        this.index = index;
        this.enabled = enabled;
    }
}
