package unnamed;

import java.util.Set;

/**
 * Language qualifier sets under the name some resource tables use; see LanguageQualifier.
 */
public abstract class QualifierSets {
    public static final Set forLanguage(String language) {
        return LanguageQualifier.of(language);
    }
}
