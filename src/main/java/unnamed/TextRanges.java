package unnamed;

/**
 * Helpers for text ranges packed into a long (start high, end low), next to TextRange.
 */
public final class TextRanges {
    // Offsets count from the start of the text: the start of the empty range.
    public static final int BASE_OFFSET = TextRange.start(TextRange.ZERO);

    private TextRanges() {
    }

    // The number of chars the range covers, whichever way round its ends are.
    public static int spanLength(long range) {
        return TextRange.length(range);
    }
}
