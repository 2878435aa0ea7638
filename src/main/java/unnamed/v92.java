package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * String helpers under the short name the save code and the save list use.
 */
public final class v92 {
    private v92() {
    }

    // The text's UTF-8 bytes; the save's magic is made this way.
    public static byte[] a1(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    // True when text ends with suffix, letters compared without case when ignoreCase is set.
    public static boolean b1(String text, String suffix, boolean ignoreCase) {
        if (!ignoreCase) {
            return text.endsWith(suffix);
        }
        return text.regionMatches(true, text.length() - suffix.length(), suffix, 0, suffix.length());
    }

    // text with every occurrence of oldValue replaced by newValue.
    public static String g1(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }
}
