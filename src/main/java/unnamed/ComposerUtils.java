package unnamed;

/**
 * Another name under which the code calls ComposerUtil, with the language the resources are read in.
 */
public abstract class ComposerUtils extends ComposerUtil {
    /**
     * The device's language code ("en", "fr" ...), the one ResourceFileReader picks the texts by.
     */
    public static final String language(Composer composer) {
        return java.util.Locale.getDefault().getLanguage();
    }

    public static final String currentLocale(Composer composer) {
        return language(composer);
    }
}
