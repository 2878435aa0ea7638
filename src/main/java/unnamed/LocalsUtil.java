package unnamed;

/**
 * Failures of composition locals that have no default: reading one outside every provider of it
 * is a mistake of the caller, reported by name.
 */
public final class LocalsUtil {
    private LocalsUtil() {
    }

    public static void noLocalProvided(String name) {
        throw new IllegalStateException("CompositionLocal " + name + " not present");
    }
}
