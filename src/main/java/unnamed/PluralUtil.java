package unnamed;

/**
 * Plural texts for composables: the form for count in the device's language, filled from args.
 */
public abstract class PluralUtil {
    public static final String pluralString(StringFormatter resource, int count, Object[] args, Composer composer, int changed) {
        return StringResources.pluralStringResource((NamedSetBase) resource, count, args, composer);
    }

    public static final String formatPlural(StringFormatter resource, int count, Object[] args, Composer composer, int changed) {
        return pluralString(resource, count, args, composer, changed);
    }
}
