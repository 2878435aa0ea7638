package unnamed;

/**
 * Failed requirements under the name these callers use: a bad argument or map size is reported as
 * IllegalArgumentException, like Kotlin's require. The other members are the same failures that
 * Failures reports, under the names other callers use.
 */
public final class Errors extends ThrowHelpers {
    public static void fail(String message) {
        Failures.fail(message);
    }

    /** A when over a closed set of kinds that met none of them. */
    public static void unreachable() {
        Failures.noWhenBranchMatched();
    }

    public static void noSuchElement() {
        Failures.noSuchElement();
    }

    public static void throwNoSuchElement() {
        Failures.noSuchElement();
    }

    public static void noSuchElement(String message) {
        Failures.noSuchElement(message);
    }

    public static void noMatchingElement(String message) {
        Failures.noSuchElement(message);
    }

    public static void throwUnsupportedOperation() {
        Failures.throwUnsupported();
    }

    /** A value outside the set the caller accepts; the value follows the message. */
    public static void raise(String message, int value) {
        Failures.fail(message + value);
    }

    // Kotlin's require, check and when failures under the names the focus and motion code calls.
    public static void illegalArgument(String message) {
        throwIllegalArgument(message);
    }

    public static void illegalState(String message) {
        throwIllegalState(message);
    }

    public static void indexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void noWhenBranch() {
        Failures.noWhenBranchMatched();
    }
}
