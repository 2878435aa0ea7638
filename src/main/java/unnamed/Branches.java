package unnamed;

/**
 * A when over a closed set of kinds that met none of them.
 */
public final class Branches {
    public static void unmatched() {
        Failures.noWhenBranchMatched();
    }
}
