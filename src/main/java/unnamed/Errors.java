package unnamed;

/**
 * Failed requirements under the name these callers use: a bad argument or map size is reported as
 * IllegalArgumentException, like Kotlin's require.
 */
public final class Errors extends ThrowHelpers {
    public static void fail(String message) {
        Failures.fail(message);
    }
}
