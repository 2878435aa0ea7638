package unnamed;

/**
 * Owns one AndroidCanvas, created with the holder; the final field is never replaced.
 */
public final class StateHolder6 {
    public final AndroidCanvas store = new AndroidCanvas();

    public StateHolder6() {
    }
}
