package unnamed;

/**
 * Owns one CanvasAdapter, created with the holder; the final field is never replaced.
 */
public final class StateHolder6 {
    public final CanvasAdapter store = new CanvasAdapter();

    public StateHolder6() {
    }
}
