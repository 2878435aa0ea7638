package unnamed;

/**
 * Composition-local helpers under the short name the root screen calls: e runs content with one
 * value provided (LocalProviders.provide; the root's place layer and route cache go down so).
 */
public abstract class f32 {
    public static final void e(ProvidedValue value, RestartableLambda content, Composer composer, int changed) {
        LocalProviders.provide(value, content, composer, changed);
    }
}
