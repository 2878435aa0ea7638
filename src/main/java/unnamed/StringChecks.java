package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Searching and slicing text, the base of the text helpers (NumberFormats, TextUtilsKt,
 * StringUtils). Where a caller passes a mask, its bits say which arguments keep their defaults.
 */
public abstract class StringChecks {

    /**
     * Whether the character is a space in the Unicode sense, including the no-break spaces.
     */
    public static boolean isWhitespaceChar(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!isWhitespaceChar(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * The first index at or after startIndex where other begins, or -1.
     */
    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase) {
        if (!ignoreCase && text instanceof String) {
            return ((String) text).indexOf(other, Math.max(startIndex, 0));
        }
        int last = text.length() - other.length();
        for (int i = Math.max(startIndex, 0); i <= last; i++) {
            if (regionMatches(text, i, other, ignoreCase)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * As indexOf; bit 2 of mask starts from 0, bit 4 compares case-sensitively.
     */
    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            startIndex = 0;
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return indexOf(text, other, startIndex, ignoreCase);
    }

    /**
     * The first index at or after startIndex holding c, or -1; bit 4 of mask is the default
     * case-sensitive comparison, which is the only one offered here.
     */
    public static int indexOfChar(CharSequence text, char c, int startIndex, int mask) {
        for (int i = Math.max(startIndex, 0); i < text.length(); i++) {
            if (text.charAt(i) == c) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The first index at or after startIndex holding any of chars, or -1.
     */
    public static int indexOfAny(CharSequence text, char[] chars, int startIndex, boolean ignoreCase) {
        for (int i = Math.max(startIndex, 0); i < text.length(); i++) {
            char c = text.charAt(i);
            for (char candidate : chars) {
                if (c == candidate || ignoreCase && Character.toLowerCase(c) == Character.toLowerCase(candidate)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public static boolean containsChar(CharSequence text, char c) {
        return indexOfChar(text, c, 0, 4) >= 0;
    }

    /**
     * The text with [startIndex, endIndex) replaced by replacement.
     */
    public static CharSequence replaceRange(CharSequence text, int startIndex, int endIndex, CharSequence replacement) {
        if (endIndex < startIndex) {
            throw new IndexOutOfBoundsException("End index (" + endIndex + ") is less than start index (" + startIndex + ").");
        }
        StringBuilder builder = new StringBuilder();
        builder.append(text, 0, startIndex);
        builder.append(replacement);
        builder.append(text, endIndex, text.length());
        return builder;
    }

    /**
     * The text without leading and trailing whitespace.
     */
    public static CharSequence trim(CharSequence text) {
        int start = 0;
        int end = text.length() - 1;
        boolean startFound = false;
        while (start <= end) {
            boolean match = isWhitespaceChar(text.charAt(startFound ? end : start));
            if (!startFound) {
                if (!match) {
                    startFound = true;
                } else {
                    start++;
                }
            } else {
                if (!match) {
                    break;
                }
                end--;
            }
        }
        return text.subSequence(start, end + 1);
    }

    public static String take(String text, int count) {
        if (count < 0) {
            throw new IllegalArgumentException("Requested character count " + count + " is less than zero.");
        }
        return text.substring(0, Math.min(count, text.length()));
    }

    public static String takeLast(String text, int count) {
        if (count < 0) {
            throw new IllegalArgumentException("Requested character count " + count + " is less than zero.");
        }
        int length = text.length();
        return text.substring(length - Math.min(count, length));
    }

    public static String removePrefix(String text, String prefix) {
        return text.startsWith(prefix) ? text.substring(prefix.length()) : text;
    }

    public static String removeSuffix(String text, String suffix) {
        return text.endsWith(suffix) ? text.substring(0, text.length() - suffix.length()) : text;
    }

    /**
     * The text after the first delimiter, or the whole text when there is none.
     */
    public static String substringAfter(String text, char delimiter) {
        int index = text.indexOf(delimiter);
        return index == -1 ? text : text.substring(index + 1);
    }

    /**
     * The pieces between any of the delimiters; with no delimiters the text is one piece.
     */
    public static List split(CharSequence text, char[] delimiters) {
        ArrayList result = new ArrayList();
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            for (char delimiter : delimiters) {
                if (c == delimiter) {
                    result.add(text.subSequence(start, i).toString());
                    start = i + 1;
                    break;
                }
            }
        }
        result.add(text.subSequence(start, text.length()).toString());
        return result;
    }

    private static boolean regionMatches(CharSequence text, int offset, String other, boolean ignoreCase) {
        for (int j = 0; j < other.length(); j++) {
            char a = text.charAt(offset + j);
            char b = other.charAt(j);
            if (a != b && !(ignoreCase && (Character.toUpperCase(a) == Character.toUpperCase(b)
                    || Character.toLowerCase(a) == Character.toLowerCase(b)))) {
                return false;
            }
        }
        return true;
    }
}
