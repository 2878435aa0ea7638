package unnamed;

/** A clock that only moves forward (nanoseconds), for the map's frame and fade timing. */
public abstract class MonotonicTime {
    public static final long now() {
        return System.nanoTime();
    }
}
