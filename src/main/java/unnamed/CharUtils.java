package unnamed;

import java.util.List;

/**
 * Text helpers under the name these callers use; StringHelpers and StringChecks do the work.
 */
public abstract class CharUtils extends StringHelpers {
    public static boolean endsWith(CharSequence text, String suffix) {
        int start = text.length() - suffix.length();
        return start >= 0 && text.subSequence(start, text.length()).toString().equals(suffix);
    }

    /**
     * The text before the first delimiter, or the whole text when there is none.
     */
    public static String substringBefore(String text, String delimiter) {
        int index = text.indexOf(delimiter);
        return index == -1 ? text : text.substring(0, index);
    }

    public static List splitByStrings(CharSequence text, String[] delimiters, int mask) {
        return split(text, delimiters, mask);
    }

    public static List splitByChars(CharSequence text, char[] delimiters) {
        return split(text, delimiters);
    }

    public static int indexOf(CharSequence text, char c, int startIndex, int mask) {
        return indexOfChar(text, c, startIndex, mask);
    }

    /**
     * A split limit counts pieces, so it cannot be negative; 0 means none.
     */
    public static void checkLimit(int limit) {
        if (limit < 0) {
            throw new IllegalArgumentException("Limit must be non-negative, but was " + limit);
        }
    }
}
