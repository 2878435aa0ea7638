/*
 * Removes the common leading indent from multi-line text. It splits the text into lines, measures
 * the leading whitespace of the non-blank ones and takes the smallest width. It then strips that
 * many characters from each line, drops a blank first or last line, and joins what is left.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class IndentUtils extends FocusHelper {
    public static String trimIndent(String text) {
        // The full line list is kept because the later pass walks it again, blank lines included,
        // after the indent has been measured on the non-blank subset.
        List lines = StringTools.lines(text);
        ArrayList nonBlankLines = new ArrayList<>();
        Iterator iterator = lines.iterator();
        while (iterator.hasNext()) {
            Object line = iterator.next();
            if (!StringTools.isBlank((String) line)) {
                nonBlankLines.add(line);
            }
        }
        // Leading whitespace width of each non-blank line
        ArrayList indents = new ArrayList<>(CollectionKt.collectionSizeOrDefault(nonBlankLines, 10));
        int size = nonBlankLines.size();
        int lineIndex = 0;
        int position = 0;
        while (position < size) {
            Object item = nonBlankLines.get(position);
            position++;
            String line = (String) item;
            int length = line.length();
            int indent = 0;
            // Counts leading whitespace characters. If the scan runs off the end, the whole line
            // is whitespace and its length is used as the indent.
            while (true) {
                if (indent >= length) {
                    indent = -1;
                    break;
                }
                if (!ArrayUtilsKt.isWhitespace(line.charAt(indent))) {
                    break;
                }
                indent++;
            }
            if (indent == -1) {
                indent = line.length();
            }
            indents.add(Integer.valueOf(indent));
        }
        // Takes the smallest indent over the non-blank lines; for example, indents [4, 2, 6] give
        // 2. With no non-blank lines, the result is null.
        Iterator indentIterator = indents.iterator();
        Comparable smallest;
        if (!indentIterator.hasNext()) {
            smallest = null;
        } else {
            smallest = (Comparable) indentIterator.next();
            while (indentIterator.hasNext()) {
                Comparable candidate = (Comparable) indentIterator.next();
                if (smallest.compareTo(candidate) > 0) {
                    smallest = candidate;
                }
            }
        }
        Integer smallestIndent = (Integer) smallest;
        int minIndent;
        // Text made only of blank lines has no indents, so minIndent falls back to 0 and nothing
        // is stripped.
        if (smallestIndent != null) {
            minIndent = smallestIndent;
        } else {
            minIndent = 0;
        }
        int length = text.length();
        lines.size();
        int lastIndex = lines.size() - 1;
        ArrayList result = new ArrayList<>();
        for (Object item : lines) {
            int next = lineIndex + 1;
            if (lineIndex < 0) {
                Lists.throwIndexOverflow();
                throw null;
            }
            String line = (String) item;
            String cut;
            // Blank first and last lines are dropped; the rest lose the common indent
            if (lineIndex != 0 && lineIndex != lastIndex || !StringTools.isBlank(line)) {
                if (minIndent < 0) {
                    Tag.report(LocaleFactory.format("Requested character count ", minIndent, " is less than zero."));
                    return null;
                }
                // Strips min(minIndent, line length) characters, so a middle whitespace line
                // shorter than the indent becomes empty rather than failing. For lines ["", "  a",
                // "    b", ""], the minimum is 2 and the kept lines are "a" and "  b".
                int end = line.length();
                if (minIndent <= end) {
                    end = minIndent;
                }
                cut = line.substring(end);
            } else {
                cut = null;
            }
            if (cut != null) {
                result.add(cut);
            }
            lineIndex = next;
        }
        StringBuilder builder = new StringBuilder(length);
        JoinUtils.joinTo(result, builder, null, 124);
        return builder.toString();
    }
}
