package unnamed;

/**
 * Where the text sits inside a line taller than its font (alignment 0 top, 0.5 center, 1 bottom,
 * -1 proportional to ascent and descent) and whether the first line's top (bit 1) and the last
 * line's bottom (bit 2) extra space is trimmed.
 */
public final class LineHeightRule {
    public static final LineHeightRule DEFAULT = new LineHeightRule(-1.0F, 3);

    public final float alignment;
    public final int trim;

    public LineHeightRule(float alignment, int trim) {
        this.alignment = alignment;
        this.trim = trim;
    }

    public final boolean trimFirstLineTop() {
        return (this.trim & 1) != 0;
    }

    public final boolean trimLastLineBottom() {
        return (this.trim & 2) != 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof LineHeightRule)) {
            return false;
        }
        LineHeightRule that = (LineHeightRule) other;
        return Float.compare(this.alignment, that.alignment) == 0 && this.trim == that.trim;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.alignment) * 31 + this.trim;
    }

    @Override
    public final String toString() {
        return "LineHeightStyle(alignment=" + this.alignment + ", trim=" + this.trim + ')';
    }
}
