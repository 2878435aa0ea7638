package unnamed;

/**
 * The owner view's density local under the names the text and theme code consume it by, and the
 * failure of reading a local that only an owner view provides (see AndroidLocals).
 */
public final class LocalDensityKey {
    public static final CompositionLocal LOCAL_DENSITY = HostLocals.LocalDensity;
    public static final CompositionLocal DENSITY = HostLocals.LocalDensity;

    private LocalDensityKey() {
    }

    public static void noLocalProvidedFor(String name) {
        AndroidLocals.noLocalProvidedFor(name);
    }
}
