package unnamed;

/**
 * A range of text as a packed long: start in the high 32 bits, end in the low 32. The end may lie
 * before the start when a selection was made backwards; a collapsed range is a cursor.
 */
public final class TextRange {
    public static final long ZERO = 0L;
    /** No cursor: the index of a range that has none. */
    public static final int UNSET = -1;

    public final long packed;

    public TextRange(long packed) {
        this.packed = packed;
    }

    public static long pack(int start, int end) {
        if (start < 0 || end < 0) {
            throw new IllegalArgumentException("start and end cannot be negative. [start: " + start + ", end: " + end + ']');
        }
        return (long) start << 32 | end & 0xffffffffL;
    }

    public static int start(long range) {
        return (int) (range >> 32);
    }

    public static int end(long range) {
        return (int) (range & 0xffffffffL);
    }

    public static int min(long range) {
        return Math.min(start(range), end(range));
    }

    public static int max(long range) {
        return Math.max(start(range), end(range));
    }

    public static int length(long range) {
        return max(range) - min(range);
    }

    public static boolean collapsed(long range) {
        return start(range) == end(range);
    }

    /** Where the cursor stands: the range's end for a collapsed range, else UNSET. */
    public static int cursorIndex(long range) {
        return collapsed(range) ? end(range) : UNSET;
    }

    public static boolean same(long first, long second) {
        return first == second;
    }

    public static String toDisplayString(long range) {
        return "TextRange(" + start(range) + ", " + end(range) + ')';
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof TextRange && ((TextRange) other).packed == this.packed;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packed);
    }

    @Override
    public final String toString() {
        return toDisplayString(this.packed);
    }
}
