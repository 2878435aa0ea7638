package unnamed;

import java.util.Collections;
import java.util.Set;

/**
 * The language part of a resource folder name (values-fr). A ResourceItem carries a set of these;
 * the default folder (values) has the empty set DefaultLocale.DEFAULT.
 */
public final class LanguageQualifier {
    public final String language;

    public LanguageQualifier(String language) {
        this.language = language;
    }

    /**
     * The qualifier set of one language folder.
     */
    public static Set of(String language) {
        return Collections.singleton(new LanguageQualifier(language));
    }

    // The same set under the other names the resource tables use.
    public static Set create(String language) {
        return of(language);
    }

    public static Set forLanguage(String language) {
        return of(language);
    }

    public static Set parse(String language) {
        return of(language);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof LanguageQualifier && language.equals(((LanguageQualifier) obj).language);
    }

    @Override
    public int hashCode() {
        return language.hashCode();
    }

    @Override
    public String toString() {
        return language;
    }
}
