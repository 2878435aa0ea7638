package unnamed;

/**
 * Text helpers under the short name the save code and the save list use.
 */
public final class o92 {
    private o92() {
    }

    // The first count characters, or all of text when it is shorter; caps saved titles.
    public static String G1(String text, int count) {
        if (count < 0) {
            throw new IllegalArgumentException("Requested character count " + count + " is less than zero.");
        }
        return text.substring(0, Math.min(count, text.length()));
    }

    // text without the white space at its start and end.
    public static CharSequence H1(CharSequence text) {
        int start = 0;
        int end = text.length() - 1;
        while (start <= end && isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end >= start && isWhitespace(text.charAt(end))) {
            end--;
        }
        return text.subSequence(start, end + 1);
    }

    // True when text is empty or only white space.
    public static boolean s1(CharSequence text) {
        for (int k = 0; k < text.length(); k++) {
            if (!isWhitespace(text.charAt(k))) {
                return false;
            }
        }
        return true;
    }

    // text without suffix at its end, or text itself when it does not end so.
    public static String x1(String text, CharSequence suffix) {
        String end = suffix.toString();
        if (text.endsWith(end)) {
            return text.substring(0, text.length() - end.length());
        }
        return text;
    }

    // Both Java's white space and the space characters it leaves out (no-break space and kin).
    private static boolean isWhitespace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }
}
