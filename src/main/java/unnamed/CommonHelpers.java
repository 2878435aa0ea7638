package unnamed;

import java.util.Set;

/**
 * Language qualifier sets under the name one resource table uses; see LanguageQualifier.
 */
public abstract class CommonHelpers {
    public static final Set languageQualifier(String language) {
        return LanguageQualifier.of(language);
    }
}
