package unnamed;

/**
 * Text of string resources for composables, in the device's language: read from the .cvr entry
 * the resource points at (ResourceFileReader caches the files, so a recomposition reads memory).
 */
public abstract class StringResources {
    public static final String stringResource(NamedSetBase resource, Composer composer) {
        return ResourceFileReader.getString(resource);
    }

    public static final String resolve(NamedSetBase resource, Composer composer) {
        return ResourceFileReader.getString(resource);
    }

    /**
     * The text with its "%1$s" / "%1$d" places filled from args in order.
     */
    public static final String formatResource(NamedSetBase resource, Object[] args, Composer composer) {
        return ResourceFileReader.getString(resource, args);
    }

    /**
     * The text for the count (its plural category in the device's language), filled from args.
     */
    public static final String pluralStringResource(NamedSetBase resource, int count, Object[] args, Composer composer) {
        return ResourceFileReader.getPlural(resource, count, args);
    }

    public static final java.util.List<String> stringArrayResource(NamedSetBase resource, Composer composer) {
        return ResourceFileReader.getStringArray(resource);
    }
}
