package unnamed;

/**
 * Text-range helpers under the name some text and selection code calls them by: a range packed
 * in a long as TextRange packs it.
 */
public final class Behaviors {
    private Behaviors() {
    }

    public static final long packTextRange(int start, int end) {
        return TextRange.pack(start, end);
    }

    public static final long packRange(int start, int end) {
        return TextRange.pack(start, end);
    }

    public static final long range(int start, int end) {
        return TextRange.pack(start, end);
    }

    public static final long rangeOf(int start, int end) {
        return TextRange.pack(start, end);
    }
}
