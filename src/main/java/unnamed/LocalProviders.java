package unnamed;

/**
 * Providing one composition local to a content (CompositionLocalProvider with a single value),
 * under the holder name its callers use.
 */
public abstract class LocalProviders {
    public static final CompositionLocal density = HostLocals.LocalDensity;

    public static final void provide(ProvidedValue value, RestartableLambda content, Composer composer, int changed) {
        CompositionLocal.provide(new ProvidedValue[]{value}, content, composer, changed);
    }
}
