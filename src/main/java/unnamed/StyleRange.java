package unnamed;

/**
 * A range of the annotated text builder (see MutableRange) under the name some screens make it by.
 */
public final class StyleRange extends MutableRange {
    /** Bit 4 of flags leaves the end open until the builder closes the range. */
    public StyleRange(Object item, int start, int end, int flags) {
        super(item, start, end, flags);
    }
}
