/*
 * Static helpers that each throw at once and never return normally, carrying the given message:
 * failState and fail raise IllegalStateException, indexOutOfBounds raises
 * IndexOutOfBoundsException, and the other five raise IllegalArgumentException.
 */
package unnamed;

public abstract class Preconditions {
    public static final void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void failState(String message) {
        throw new IllegalStateException(message);
    }

    public static final void fail(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * It tests no condition itself, so the caller must branch first and call it only on the
     * failing path.
     */
    public static final void require(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void check(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void indexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
