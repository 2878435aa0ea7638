package unnamed;

/**
 * Text helpers under the name these callers use; TextUtilsKt and StringUtils do the work.
 */
public abstract class TextUtil extends TextUtilsKt {
    /**
     * text with every occurrence of oldValue replaced by newValue.
     */
    public static String replace(String text, String oldValue, String newValue) {
        return replaceAllText(text, oldValue, newValue);
    }

    /**
     * Fills a placeholder such as "%s" into a format text: every occurrence is replaced.
     */
    public static String format(String text, String placeholder, String value) {
        return replaceAllText(text, placeholder, value);
    }

    public static String truncate(String text, int count) {
        return StringUtils.truncate(text, count);
    }

    public static Integer toIntOrNull(String text, int radix) {
        return toIntOrNullRadix(text, radix);
    }

    public static byte[] encodeToByteArray(String text) {
        return encodeToBytes(text);
    }

    /**
     * The bytes of a text of ASCII characters, such as a file's magic number.
     */
    public static byte[] toAsciiBytes(String text) {
        return text.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }

    public static String decodeUtf8(byte[] bytes) {
        return decodeToString(bytes);
    }

    public static String concat(Object first, Object second, Object third, Object fourth, Object fifth) {
        return String.valueOf(first) + second + third + fourth + fifth;
    }
}
