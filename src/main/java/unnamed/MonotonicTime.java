package unnamed;

/** A clock that only moves forward (nanoseconds), for the map's frame and fade timing. */
public abstract class MonotonicTime {
    public static final long now() {
        return System.nanoTime();
    }

    // Milliseconds since a mark taken with now().
    public static final long elapsedMillis(long mark) {
        return (now() - mark) / 1000000L;
    }
}
