package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * String helpers under the name these callers use; they are StringChecks' helpers, and the lines
 * of a text.
 */
public final class StringTools extends StringChecks {
    private StringTools() {
    }

    /** At most the first count characters. */
    public static String takeUpTo(String text, int count) {
        return take(text, count);
    }

    public static CharSequence trimEdges(CharSequence text) {
        return trim(text);
    }

    /** The lines of text, split at \r\n, \n or \r; the separators are dropped. */
    public static List lines(CharSequence text) {
        ArrayList result = new ArrayList();
        int length = text.length();
        int start = 0;
        int i = 0;
        while (i < length) {
            char c = text.charAt(i);
            if (c == '\n' || c == '\r') {
                result.add(text.subSequence(start, i).toString());
                // \r\n ends one line, not two.
                if (c == '\r' && i + 1 < length && text.charAt(i + 1) == '\n') {
                    i++;
                }
                start = i + 1;
            }
            i++;
        }
        result.add(text.subSequence(start, length).toString());
        return result;
    }
}
