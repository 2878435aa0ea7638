package unnamed;

/**
 * Thrown when a late-initialized property is read before it was set.
 */
public final class LateinitException extends RuntimeException {
    public LateinitException(String message) {
        super(message);
    }
}
