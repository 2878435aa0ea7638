package unnamed;

/**
 * The string lookup the list selector calls for its k92 labels; read through StringResources.
 */
public abstract class DuringRestriction {
    public static final String resolveString(k92 resource, Composer composer) {
        return StringResources.stringResource((NamedSetBase) resource, composer);
    }
}
