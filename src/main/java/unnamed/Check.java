package unnamed;

/**
 * Failures under the name these callers use: a search that found nothing, or a when over a closed
 * set of kinds that met none of them.
 */
public final class Check {
    private Check() {
    }

    public static void fail(String message) {
        Failures.noSuchElement(message);
    }

    public static void unreachable() {
        Failures.noWhenBranchMatched();
    }
}
