package unnamed;

/**
 * Reads a packed text range (TextRange's packing) by its ordered ends: start is the smaller index
 * and end the larger, so a range selected backwards reads the same as its forward form.
 */
public final class RectPacking {
    private RectPacking() {
    }

    public static int start(long range) {
        return TextRange.min(range);
    }

    public static int end(long range) {
        return TextRange.max(range);
    }

    public static int length(long range) {
        return TextRange.length(range);
    }
}
