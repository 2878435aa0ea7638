package unnamed;

/**
 * The modifier a Box's scope adds to a child (align, matchParentSize); its node gives the box's
 * measure policy the child's BoxChildData.
 */
public final class BoxChildDataElement extends ModifierElement {
    public final Alignment alignment;
    public final boolean matchParentSize;

    public BoxChildDataElement(Alignment alignment, boolean matchParentSize) {
        this.alignment = alignment;
        this.matchParentSize = matchParentSize;
    }

    /** modifier with the child placed by alignment in its Box. */
    public static final Modifier align(Modifier modifier, Alignment alignment) {
        return modifier.then(new BoxChildDataElement(alignment, false));
    }

    /** modifier with the child sized to its Box once the other children sized the box. */
    public static final Modifier matchParentSize(Modifier modifier) {
        return modifier.then(new BoxChildDataElement(null, true));
    }

    @Override
    public final BaseModifierNode create() {
        return new Node(this.alignment, this.matchParentSize);
    }

    @Override
    public final void update(BaseModifierNode node) {
        ((Node) node).alignment = this.alignment;
        ((Node) node).matchParentSize = this.matchParentSize;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof BoxChildDataElement && java.util.Objects.equals(((BoxChildDataElement) other).alignment, this.alignment)
                && ((BoxChildDataElement) other).matchParentSize == this.matchParentSize;
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hashCode(this.alignment) * 31 + (this.matchParentSize ? 1 : 0);
    }

    static final class Node extends BaseModifierNode implements ContinuationCreator {
        Alignment alignment;
        boolean matchParentSize;

        Node(Alignment alignment, boolean matchParentSize) {
            this.alignment = alignment;
            this.matchParentSize = matchParentSize;
        }

        /**
         * The data the inner nodes gave, with this node's part on top: its alignment where it has
         * one, and matchParentSize where either asks for it.
         */
        @Override
        public final Object apply(Object parentData) {
            BoxChildData inner = parentData instanceof BoxChildData ? (BoxChildData) parentData : null;
            Alignment alignment = this.alignment != null ? this.alignment : inner != null ? inner.alignment : null;
            boolean match = this.matchParentSize || (inner != null && inner.matchParentSize);
            return new BoxChildData(alignment, match);
        }
    }
}
