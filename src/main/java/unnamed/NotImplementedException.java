package unnamed;

/**
 * Thrown where an operation has no implementation, as Kotlin's TODO() does; an Error, so code that
 * catches exceptions does not swallow it.
 */
public final class NotImplementedException extends Error {
    public NotImplementedException() {
        super("An operation is not implemented.");
    }

    public NotImplementedException(String message) {
        super(message);
    }
}
