package unnamed;

import java.util.Set;

/**
 * Language qualifier sets under the name some resource tables use; see LanguageQualifier.
 */
public abstract class Qualifiers {
    public static final Set language(String language) {
        return LanguageQualifier.of(language);
    }
}
