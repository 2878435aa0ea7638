package unnamed;

/**
 * Number helpers under the name these callers use: a value held within a range, or raised to a
 * minimum (Kotlin's coerceIn and coerceAtLeast); and the language provider the settings root calls.
 */
public final class MathUtil {
    private MathUtil() {
    }

    public static int clamp(int value, int minimum, int maximum) {
        return IntRangeFactory.coerceIn(value, minimum, maximum);
    }

    public static long clamp(long value, long minimum, long maximum) {
        return IntRangeFactory.coerceIn(value, minimum, maximum);
    }

    public static float clamp(float value, float minimum, float maximum) {
        return IntRangeFactory.coerceIn(value, minimum, maximum);
    }

    public static int clampInt(int value, int minimum, int maximum) {
        return IntRangeFactory.coerceIn(value, minimum, maximum);
    }

    public static int atLeast(int value, int minimum) {
        return value < minimum ? minimum : value;
    }

    /**
     * Runs content under the given language (empty: the system's), as the settings root does with
     * the settings' language: LocaleProvider.ProvideLocale, which takes the same parameters.
     */
    public static void provideLanguage(String languageTag, RestartableLambda content, Composer composer, int changed) {
        LocaleProvider.ProvideLocale(languageTag, content, composer, changed);
    }
}
