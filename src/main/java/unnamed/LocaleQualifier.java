package unnamed;

import java.util.Set;

/**
 * Language qualifier sets under the name some resource tables use; see LanguageQualifier.
 */
public abstract class LocaleQualifier {
    public static final Set of(String language) {
        return LanguageQualifier.of(language);
    }
}
