package unnamed;

/**
 * The alignment of a spaced arrangement (SpacedAlignedArrangement) given as a horizontal
 * alignment: the offset, in the leftover space, at which the whole group of items starts.
 */
public class AlignmentArrangement implements ComposeFunction {
    public final HorizontalAlign alignment;

    public AlignmentArrangement(HorizontalAlign alignment) {
        this.alignment = alignment;
    }

    @Override
    public final Object invoke(Object space, Object layoutDirection) {
        return this.alignment.align(0, ((Number) space).intValue(), (LayoutDirection) layoutDirection);
    }

    // The arrangement compares its alignment, so two arrangements over one alignment are equal.
    @Override
    public final boolean equals(Object other) {
        return other instanceof AlignmentArrangement && ((AlignmentArrangement) other).alignment.equals(this.alignment);
    }

    @Override
    public final int hashCode() {
        return this.alignment.hashCode();
    }
}
