/*
 * Modifier element that returns the node its SourceNode already holds instead of building a new
 * one. Equality is identity, and the hash follows that node.
 */
package unnamed;

public final class ComponentKey extends ModifierElement {
    public final SourceNode source;

    public ComponentKey(SourceNode source) {
        this.source = source;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this;
    }

    @Override
    public final BaseModifierNode create() {
        return this.source.node;
    }

    @Override
    public final void update(BaseModifierNode node) {
        // update only casts to FocusNode and changes nothing, so any other node type throws
        // ClassCastException.
        FocusNode focusNode = (FocusNode) node;
    }

    @Override
    public final int hashCode() {
        return this.source.node.hashCode();
    }
}
