package unnamed;

/**
 * The plural lookup under the name the route screens call: the form for count in the device's
 * language, filled from args.
 */
public abstract class PluralStrings {
    public static final String pluralStringResource(NamedSetBase resource, int count, Object[] args, Composer composer, int changed) {
        return StringResources.pluralStringResource(resource, count, args, composer);
    }
}
