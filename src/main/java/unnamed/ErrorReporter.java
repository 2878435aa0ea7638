/*
 * Static helpers that turn a message into a thrown standard exception of the matching type. None
 * of them returns normally.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * Failures of the value collections, reported by throwing.
 */
public final class ErrorReporter {
    /**
     * This class cannot be instantiated; only its static methods are called.
     */
    private ErrorReporter() {
    }

    public static void indexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void noSuchElement(String message) {
        throw new NoSuchElementException(message);
    }
}
