package unnamed;

import java.util.Set;

/**
 * Language qualifier sets under the name some resource tables use; see LanguageQualifier.
 */
public abstract class ResourceHelpers {
    public static final Set languageQualifier(String language) {
        return LanguageQualifier.of(language);
    }
}
