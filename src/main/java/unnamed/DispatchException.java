package unnamed;

/**
 * A dispatcher failed to take a task; cause is what it threw.
 */
public final class DispatchException extends Exception {
    public final Throwable cause;

    public DispatchException(Throwable cause, CoroutineDispatcher dispatcher, CoroutineContext context) {
        super("Coroutine dispatcher " + dispatcher + " threw an exception, context = " + context, cause);
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
