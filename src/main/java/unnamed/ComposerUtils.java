package unnamed;

/**
 * Another name under which the code calls ComposerUtil, with the language the resources are read in.
 */
public abstract class ComposerUtils extends ComposerUtil {
    public static final String language(Composer composer) {
        return currentLanguage(composer);
    }

    public static final String currentLocale(Composer composer) {
        return language(composer);
    }
}
