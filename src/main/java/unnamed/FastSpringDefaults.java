/*
 * Holds one static LocalDefault, built once at class initialization from a ProviderFactory made
 * with byte 25 and then wrapped with byte 0.
 */
package unnamed;

public abstract class FastSpringDefaults {
    public static final LocalDefault DefaultTween;

    static {
        ProviderFactory providerFactory = new ProviderFactory((byte) 25);
        DefaultTween = new LocalDefault(providerFactory, (byte) 0);
    }
}
