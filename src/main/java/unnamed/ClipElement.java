/*
 * Modifier element carrying a clip shape: create makes a ClipNode holding it, update moves a new
 * shape onto an existing node, and elements compare and hash by shape alone.
 */
package unnamed;

/**
 * The element of ClipNode.
 */
public final class ClipElement extends ModifierElement {
    public final Shape shape;

    public ClipElement(Shape shape) {
        this.shape = shape;
    }

    @Override
    public final BaseModifierNode create() {
        ClipNode node = new ClipNode();
        node.shape = this.shape;
        return node;
    }

    /**
     * Reuses the node, replacing only its shape.
     */
    @Override
    public final void update(BaseModifierNode node) {
        ((ClipNode) node).shape = this.shape;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof ClipElement && this.shape.equals(((ClipElement) obj).shape);
    }

    @Override
    public final int hashCode() {
        return this.shape.hashCode();
    }
}
