package unnamed;

/**
 * A coroutine started without dispatch that keeps the thread state it replaced; it restores that
 * state itself when it completes, so a nested resume must leave it alone.
 */
public interface UndispatchedMarker {
    void saveThreadContext(CoroutineContext context, Object oldValue);

    /**
     * True when the caller restores the thread state itself; false when the marker took it over.
     */
    boolean clearThreadContext();

    /**
     * Walks the callers of continuation up to an UndispatchedMarker and gives it the thread state
     * being replaced; null when there is none.
     */
    static UndispatchedMarker attachToAncestor(Continuation continuation, CoroutineContext context, Object oldValue) {
        if (!(continuation instanceof CoroutineFrame)) {
            return null;
        }
        for (CoroutineFrame frame = (CoroutineFrame) continuation; frame != null; frame = frame.getCallerFrame()) {
            if (frame instanceof UndispatchedMarker) {
                UndispatchedMarker marker = (UndispatchedMarker) frame;
                marker.saveThreadContext(context, oldValue);
                return marker;
            }
        }
        return null;
    }
}
