package unnamed;

/**
 * How lines break, packed in an int: the strategy in the low byte (1 simple, 2 high quality,
 * 3 balanced), the strictness in the next (1 default, 2 loose, 3 normal, 4 strict) and the word
 * break in the third (1 default, 2 phrase). Integer.MIN_VALUE when none is given.
 */
public final class LineBreakValue {
    public static final int UNSPECIFIED = Integer.MIN_VALUE;
    /** Simple strategy, default strictness and word break: what plain labels use. */
    public static final int SIMPLE = 1 | 1 << 8 | 1 << 16;

    private LineBreakValue() {
    }

    public static int strategy(int value) {
        return value & 0xff;
    }

    public static int strictness(int value) {
        return value >> 8 & 0xff;
    }

    public static int wordBreak(int value) {
        return value >> 16 & 0xff;
    }

    public static String describe(int value) {
        if (value == UNSPECIFIED) {
            return "LineBreak.Unspecified";
        }
        String[] strategies = {"Invalid", "Simple", "HighQuality", "Balanced"};
        String[] strictnesses = {"Invalid", "Default", "Loose", "Normal", "Strict"};
        String[] wordBreaks = {"Invalid", "Default", "Phrase"};
        int s = strategy(value);
        int t = strictness(value);
        int w = wordBreak(value);
        return "LineBreak(strategy=" + (s < strategies.length ? strategies[s] : "Invalid")
                + ", strictness=" + (t < strictnesses.length ? strictnesses[t] : "Invalid")
                + ", wordBreak=" + (w < wordBreaks.length ? wordBreaks[w] : "Invalid") + ')';
    }
}
