package unnamed;

/**
 * A context element that sets some state of the thread while its coroutine runs there (a thread
 * local, a trace section): update on each resume, restore when the coroutine leaves the thread.
 */
public interface CoroutineMarker extends ContextElement {
    /**
     * Returns the old state, which restoreThreadContext gets back.
     */
    Object updateThreadContext(CoroutineContext context);

    void restoreThreadContext(CoroutineContext context, Object oldState);
}
