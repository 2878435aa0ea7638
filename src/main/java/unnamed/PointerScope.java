package unnamed;

/**
 * The scope a pointer-input handler runs in (PointerInputEventHandler.invoke gets it): it waits
 * for the node's next pointer event and knows the node's size.
 */
public interface PointerScope {
    /**
     * Suspends until the node receives its next event in pass and returns it (a PointerFrame),
     * or COROUTINE_SUSPENDED.
     */
    Object awaitEvent(MainDispatcher pass, kotlin.coroutines.Continuation<?> continuation);

    /** The node's size in pixels, width in the high 32 bits. */
    long getSize();
}
