package unnamed;

/**
 * Composition locals the input code reads: the view configuration (touch slop and timeouts) the
 * owner view provides, and the density under the names some callers use.
 */
public final class UiLocals {
    /** A ViewConfig; the owner view provides one over its context. */
    public static final CompositionLocal viewSettings = new CompositionLocal(() -> {
        LocalDensityKey.noLocalProvidedFor("LocalViewConfiguration");
        return null;
    });
    public static final CompositionLocal DENSITY = HostLocals.LocalDensity;
    public static final CompositionLocal density = HostLocals.LocalDensity;

    private UiLocals() {
    }
}
