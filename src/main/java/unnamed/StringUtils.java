package unnamed;

/**
 * The text helpers under the name most callers use; they are in StringChecks and TextUtilsKt.
 */
public final class StringUtils extends TextUtilsKt {
    public static int indexOfWithDefaults(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        return indexOf(text, other, startIndex, ignoreCase, mask);
    }

    /**
     * The first index at or after startIndex holding c, or -1; bit 2 of mask starts from 0, bit 4
     * is the default case-sensitive comparison.
     */
    public static int indexOf(CharSequence text, char c, int startIndex, int mask) {
        return indexOfChar(text, c, (mask & 2) != 0 ? 0 : startIndex, mask);
    }

    /**
     * At most the first count characters.
     */
    public static String truncate(String text, int count) {
        return take(text, count);
    }

    /**
     * A toString of one field: prefix, value, suffix.
     */
    public static String wrapValue(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static StringBuilder startBuilder(String first, Object firstValue, String second, Object secondValue, String third) {
        return HashUtils.startBuilder(first, firstValue, second, secondValue, third);
    }
}
