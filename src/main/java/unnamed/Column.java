package unnamed;

/**
 * Char-class tests on code points for word and whitespace selection, and the search over sorted
 * hash arrays that the array-backed maps use.
 */
public final class Column {
    private Column() {
    }

    // Whitespace that separates words; a no-break space counts too, a line end does not.
    public static boolean isWhitespaceCode(int codePoint) {
        return (Character.isWhitespace(codePoint) || Character.isSpaceChar(codePoint)) && !isLineEndCode(codePoint);
    }

    public static boolean isPunctuationCode(int codePoint) {
        switch (Character.getType(codePoint)) {
            case Character.CONNECTOR_PUNCTUATION:
            case Character.DASH_PUNCTUATION:
            case Character.START_PUNCTUATION:
            case Character.END_PUNCTUATION:
            case Character.INITIAL_QUOTE_PUNCTUATION:
            case Character.FINAL_QUOTE_PUNCTUATION:
            case Character.OTHER_PUNCTUATION:
                return true;
            default:
                return false;
        }
    }

    public static boolean isLineEndCode(int codePoint) {
        int type = Character.getType(codePoint);
        return codePoint == '\n' || codePoint == '\r' || codePoint == 0x0B || codePoint == 0x0C || codePoint == 0x85
                || type == Character.LINE_SEPARATOR || type == Character.PARAGRAPH_SEPARATOR;
    }

    /**
     * Searches the first size entries of the ascending hashes; a miss returns -(insertion point)
     * - 1. Reading past the array throws IndexOutOfBoundsException, which callers turn into a
     * concurrent-modification error.
     */
    public static int binarySearch(int size, int hash, int[] hashes) {
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int value = hashes[mid];
            if (value < hash) {
                low = mid + 1;
            } else if (value > hash) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return ~low;
    }

    /**
     * The end check before a copy of a range: toIndex may reach the end of an array of size
     * elements but not pass it.
     */
    public static void checkRange(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    /**
     * The nine values of matrix into array, row by row (see android.graphics.Matrix.getValues).
     */
    public static void copyValues(android.graphics.Matrix matrix, float[] array) {
        matrix.getValues(array);
    }
}
