package unnamed;

/**
 * One annotation over text: item (a SpanStyle, a ParagraphStyleConfig, a link ...) from start up
 * to end, with an optional tag.
 */
public class Timestamp {
    public final Object item;
    public final int start;
    public final int end;
    public final String tag;

    public Timestamp(int start, int end, Object item, String tag) {
        if (start > end) {
            throw new IllegalArgumentException("Reversed range is not supported");
        }
        this.item = item;
        this.start = start;
        this.end = end;
        this.tag = tag;
    }

    public Timestamp(int start, int end, Object item) {
        this(start, end, item, "");
    }

    /**
     * range with item and end replaced; each set bit of mask keeps range's own: 1 item, 2 start,
     * 4 end, 8 tag.
     */
    public static Timestamp copy(Timestamp range, Object item, int end, int mask) {
        return new Timestamp(range.start, (mask & 4) != 0 ? range.end : end, (mask & 1) != 0 ? range.item : item, range.tag);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Timestamp)) {
            return false;
        }
        Timestamp that = (Timestamp) other;
        return this.start == that.start && this.end == that.end && java.util.Objects.equals(this.item, that.item)
                && java.util.Objects.equals(this.tag, that.tag);
    }

    @Override
    public final int hashCode() {
        return ((java.util.Objects.hashCode(this.item) * 31 + this.start) * 31 + this.end) * 31 + java.util.Objects.hashCode(this.tag);
    }

    @Override
    public final String toString() {
        return "Range(item=" + this.item + ", start=" + this.start + ", end=" + this.end + ", tag=" + this.tag + ')';
    }
}
