package unnamed;

/**
 * The owner view's context and configuration locals under the holder name the locale provider and
 * the error banner read them by; each is HostLocals' own local, so what the owner view provides,
 * or a locale provider overrides, is read under either name.
 */
public abstract class LocalsHolder {
    public static final CompositionLocal LocalContext = HostLocals.LocalContext;
    public static final LazyFactory LocalConfiguration = HostLocals.LocalConfiguration;
    public static final CompositionLocal LOCAL_CONTEXT = LocalContext;
    public static final CompositionLocal LOCAL_CONFIGURATION = LocalConfiguration;
}
