package unnamed;

/**
 * The owner view's composition locals (HostLocals) under the names the Android-side helpers read
 * them by.
 */
public final class AndroidLocals {
    public static final CompositionLocal CONTEXT = HostLocals.LocalContext;
    public static final CompositionLocal configuration = HostLocals.LocalConfiguration;
    public static final CompositionLocal LOCAL_VIEW = HostLocals.LocalView;
    public static final CompositionLocal localView = HostLocals.LocalView;
    public static final CompositionLocal view = HostLocals.LocalView;

    private AndroidLocals() {
    }

    // The default of a local that only an owner view provides: reading it elsewhere is an error.
    public static void noLocalProvidedFor(String name) {
        throw new IllegalStateException("CompositionLocal " + name + " not present");
    }
}
