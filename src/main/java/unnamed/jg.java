package unnamed;

/**
 * AlignmentArrangement under the name the lowered screens create it by.
 */
public final class jg extends AlignmentArrangement {
    public jg(HorizontalAlign alignment) {
        super(alignment);
    }
}
