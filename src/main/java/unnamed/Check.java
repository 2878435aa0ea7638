package unnamed;

/**
 * Logger under another name: the same function object by kind (kind 2 the start alignment of a
 * spaced arrangement), and failures under the names these callers use: a search that found
 * nothing, or a when over a closed set of kinds that met none of them.
 */
public final class Check extends Logger {
    public Check(byte kind) {
        super(kind);
    }

    /** No element matched; reported as NoSuchElementException, as Kotlin's first does. */
    public static void fail(String message) {
        Failures.noSuchElement(message);
    }

    public static void unreachable() {
        Failures.noWhenBranchMatched();
    }
}
