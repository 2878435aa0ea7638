package unnamed;

import java.util.List;

/**
 * Helpers under the name these callers use: a read-only list of the elements, and whether a char
 * is white space (StringChecks).
 */
public abstract class CommonKt {
    public static List listOf(Object[] elements) {
        return CollectionUtils.listOf(elements);
    }

    public static boolean isBlankChar(char c) {
        return StringChecks.isWhitespaceChar(c);
    }
}
