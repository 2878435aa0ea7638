/*
 * Holds a set of text decoration lines as a bit mask, and plus combines two sets with a bitwise
 * or.
 */
package unnamed;

/**
 * Lines drawn with text, as bits: 1 underline, 2 line through. 0 draws none.
 */
public final class TextDecoration {
    public static final TextDecoration NONE = new TextDecoration(0);
    public static final TextDecoration UNDERLINE = new TextDecoration(1);
    public static final TextDecoration LINE_THROUGH = new TextDecoration(2);

    public final int mask;

    public TextDecoration(int mask) {
        this.mask = mask;
    }

    public final boolean contains(TextDecoration other) {
        // True when every bit of other is already set: mask 3 contains 1 because 3|1 = 3, while 1
        // does not contain 2 because 1|2 = 3 ≠ 1, and NONE is contained in any mask.
        return (this.mask | other.mask) == this.mask;
    }

    public final TextDecoration plus(TextDecoration other) {
        return new TextDecoration(this.mask | other.mask);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof TextDecoration && ((TextDecoration) other).mask == this.mask;
    }

    @Override
    public final int hashCode() {
        // Uses the mask alone, which matches equals comparing only the mask.
        return this.mask;
    }

    @Override
    public final String toString() {
        if (this.mask == 0) {
            return "TextDecoration.None";
        }
        if (this.mask == 1) {
            return "TextDecoration.Underline";
        }
        if (this.mask == 2) {
            return "TextDecoration.LineThrough";
        }
        // Reached for every mask other than 0, 1 and 2, for example 3 from
        // UNDERLINE.plus(LINE_THROUGH).
        return "TextDecoration[Underline, LineThrough]";
    }
}
