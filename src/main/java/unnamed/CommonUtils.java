package unnamed;

import java.util.Set;

/**
 * Language qualifier sets under the name one resource table uses; see LanguageQualifier.
 */
public abstract class CommonUtils {
    public static final Set languageQualifiers(String language) {
        return LanguageQualifier.of(language);
    }

    public static int coerceInInt(int value, int minimum, int maximum) {
        return RangeUtils.coerceIn(value, minimum, maximum);
    }

    /** A suspend lambda resumed with a failure rethrows it (Kotlin's throwOnFailure). */
    public static void checkResult(Object result) {
        ResultUtils.throwIfFailed(result);
    }
}
