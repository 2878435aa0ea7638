package unnamed;

/**
 * Character helpers the text code uses.
 */
public final class TextFieldKt {
    private TextFieldKt() {
    }

    /**
     * The radix itself, when it is one a number can be written in (2 to 36).
     */
    public static int checkRadix(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + Character.MIN_RADIX + ".." + Character.MAX_RADIX);
        }
        return radix;
    }

    public static boolean isWhitespace(char c) {
        return StringChecks.isWhitespaceChar(c);
    }
}
