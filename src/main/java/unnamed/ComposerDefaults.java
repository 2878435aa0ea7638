package unnamed;

/**
 * The composer's shared values under the name some screens read them by: DEFAULT_SPEC is
 * Composer.EMPTY.
 */
public final class ComposerDefaults {
    public static final ComposerDefaults INSTANCE = new ComposerDefaults();
    public static final EmptyMarker DEFAULT_SPEC = EmptyMarker.INSTANCE;

    private ComposerDefaults() {
    }
}
