package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Text helpers under the name these callers use: the checks of StringChecks, splitting into pieces
 * and lines, and a toString step (StringBuilderCompat).
 */
public abstract class StringHelpers extends StringChecks {
    /**
     * The pieces of text between the delimiters; where several match at one place the first
     * listed wins. mask is the call's default-argument mask (4: no limit given); a limit the call
     * gave is not passed on, so the text is split at every delimiter either way.
     */
    public static List split(CharSequence text, String[] delimiters, int mask) {
        ArrayList result = new ArrayList();
        int start = 0;
        int i = 0;
        while (i <= text.length()) {
            String match = null;
            for (String delimiter : delimiters) {
                if (!delimiter.isEmpty() && text.length() - i >= delimiter.length()
                        && text.subSequence(i, i + delimiter.length()).toString().equals(delimiter)) {
                    match = delimiter;
                    break;
                }
            }
            if (match == null) {
                i++;
                continue;
            }
            result.add(text.subSequence(start, i).toString());
            i += match.length();
            start = i;
        }
        result.add(text.subSequence(start, text.length()).toString());
        return result;
    }

    /**
     * The lines of text, split at "\r\n", "\n" or "\r"; a trailing line break leaves an empty last
     * line.
     */
    public static List lines(CharSequence text) {
        ArrayList result = new ArrayList();
        int start = 0;
        int length = text.length();
        for (int i = 0; i < length; i++) {
            char c = text.charAt(i);
            if (c == '\n' || c == '\r') {
                result.add(text.subSequence(start, i).toString());
                if (c == '\r' && i + 1 < length && text.charAt(i + 1) == '\n') {
                    i++;
                }
                start = i + 1;
            }
        }
        result.add(text.subSequence(start, length).toString());
        return result;
    }

    public static StringBuilder appendPair(StringBuilder builder, Object value, String label, Object nextValue, String nextLabel) {
        return StringBuilderCompat.appendPair(builder, value, label, nextValue, nextLabel);
    }
}
