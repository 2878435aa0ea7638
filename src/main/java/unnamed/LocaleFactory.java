package unnamed;

import java.util.Set;

/**
 * Language qualifier sets under the names some resource tables use; see LanguageQualifier.
 */
public abstract class LocaleFactory {
    public static final Set of(String language) {
        return LanguageQualifier.of(language);
    }

    public static final Set language(String language) {
        return LanguageQualifier.of(language);
    }

    public static final Set forLanguage(String language) {
        return LanguageQualifier.of(language);
    }

    public static final Set localeQualifier(String language) {
        return LanguageQualifier.of(language);
    }
}
