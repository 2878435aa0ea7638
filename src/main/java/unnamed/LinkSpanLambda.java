package unnamed;

/**
 * Kind 8: gives a link annotation of a text (a Timestamp over a StyleSource) that has no styles
 * of its own the default link styles; other annotations stay as they are.
 */
public final class LinkSpanLambda implements Command {
    public final StyleSet styles;
    public final byte kind;

    public LinkSpanLambda(StyleSet styles, byte kind) {
        this.styles = styles;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        Timestamp range = (Timestamp) value;
        if (range.item instanceof StyleSource && ((StyleSource) range.item).style() == null) {
            return new Timestamp(range.start, range.end, ((StyleSource) range.item).withStyle(this.styles), range.tag);
        }
        return range;
    }
}
