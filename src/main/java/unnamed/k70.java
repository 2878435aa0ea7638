package unnamed;

/**
 * Plain (f0) and formatted (g0) string lookups for composables under their short names; the
 * resources they take are NamedSetBase entries, read through StringResources.
 */
public abstract class k70 {
    public static final String f0(qt1 resource, Composer composer) {
        return StringResources.stringResource((NamedSetBase) resource, composer);
    }

    public static final String g0(qt1 resource, Object[] args, Composer composer) {
        return StringResources.formatResource((NamedSetBase) resource, args, composer);
    }
}
