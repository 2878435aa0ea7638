/*
 * Static failure helpers for a broken argument, state, element lookup, index or iteration, plus
 * two small tests. Each throwing method builds and throws its exception itself, except
 * throwUninitializedProperty and throwIndexOverflow, which pass to CollectionUtils.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

/**
 * Failed requirements and checks, under the names the callers use. Every method but areEqual and
 * isBlank always throws: a bad argument as IllegalArgumentException, a bad state (fail,
 * stateError) as IllegalStateException.
 */
public final class Checks extends ThrowHelpers {
    /**
     * Null-safe: two nulls are equal, one null never equals a value, otherwise first's equals
     * decides.
     */
    public static boolean areEqual(Object first, Object second) {
        return CollectionUtils.areEqual(first, second);
    }

    /**
     * Empty or only whitespace.
     */
    public static boolean isBlank(CharSequence text) {
        // Empty text never enters the loop, so it counts as blank; tabs and newlines pass
        // Character.isWhitespace and count as blank too.
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void argumentError(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void badArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void stateError(String message) {
        throw new IllegalStateException(message);
    }

    public static void noSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    public static void outOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Thrown without a message.
     */
    public static void concurrentModification() {
        throw new ConcurrentModificationException();
    }

    /**
     * Ends in kotlin's UninitializedPropertyAccessException reading "lateinit property <name> has
     * not been initialized".
     */
    public static void throwUninitializedProperty(String propertyName) {
        CollectionUtils.throwUninitialized(propertyName);
    }

    /**
     * Ends in ArithmeticException "Index overflow has happened."
     */
    public static void throwIndexOverflow() {
        CollectionUtils.throwIndexOverflow();
    }
}
