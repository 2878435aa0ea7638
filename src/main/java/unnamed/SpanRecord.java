package unnamed;

/**
 * A range of an annotated text (see Timestamp) under the name the annotated text builder reads its
 * ranges by.
 */
public final class SpanRecord extends Timestamp {
    public SpanRecord(int start, int end, Object item, String tag) {
        super(start, end, item, tag);
    }

    /** range itself where it is one already, else a copy of it. */
    public static SpanRecord of(Timestamp range) {
        return range instanceof SpanRecord ? (SpanRecord) range : new SpanRecord(range.start, range.end, range.item, range.tag);
    }
}
