/*
 * Describes a background modifier as data: create makes a BackgroundNode and update copies the
 * color and shape into it, so a new node and a reused one get their fields through one path.
 * equals and hashCode cover both values, so two elements with the same color and shape compare
 * equal.
 */
package unnamed;

/**
 * The element of BackgroundNode: a packed color and the shape it fills.
 */
public final class BackgroundElement extends ModifierElement {
    public final long color;
    public final Shape shape;

    public BackgroundElement(long color, Shape shape) {
        this.color = color;
        this.shape = shape;
    }

    @Override
    public final BaseModifierNode create() {
        BackgroundNode node = new BackgroundNode();
        update(node);
        return node;
    }

    @Override
    public final void update(BaseModifierNode node) {
        BackgroundNode backgroundNode = (BackgroundNode) node;
        backgroundNode.color = this.color;
        backgroundNode.shape = this.shape;
    }

    @Override
    public final boolean equals(Object obj) {
        // The color is compared as a packed long, and the shape through its own equals.
        return obj instanceof BackgroundElement && this.color == ((BackgroundElement) obj).color
                && this.shape.equals(((BackgroundElement) obj).shape);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.color) * 31 + this.shape.hashCode();
    }
}
