package unnamed;

/**
 * A range of the annotated text builder whose end may be left open (Integer.MIN_VALUE) until the
 * builder closes it; see MutableRange.
 */
public final class OpenSpan extends MutableRange {
    public OpenSpan(int start, int end, Object item, String tag) {
        super(start, end, item, tag);
    }
}
