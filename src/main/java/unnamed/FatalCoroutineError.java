package unnamed;

/**
 * A failure inside the coroutine machinery itself, not in a coroutine's code.
 */
public final class FatalCoroutineError extends Error {
    public FatalCoroutineError(String message, Throwable cause) {
        super(message, cause);
    }
}
