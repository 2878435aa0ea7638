/*
 * Modifier element that carries a layout id: create builds a LayoutIdNode holding the id, and
 * update writes the current id into an existing node.
 */
package unnamed;

final class LayoutIdElement extends ModifierElement {
    public final Object layoutId;

    public LayoutIdElement(Object layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality and hashing depend on the id alone; a null id makes both throw
        // NullPointerException.
        return (obj instanceof LayoutIdElement) && this.layoutId.equals(((LayoutIdElement) obj).layoutId);
    }

    @Override
    public final BaseModifierNode create() {
        Object obj = this.layoutId;
        LayoutIdNode layoutIdNode = new LayoutIdNode();
        layoutIdNode.layoutId = obj;
        return layoutIdNode;
    }

    @Override
    public final void update(BaseModifierNode node) {
        ((LayoutIdNode) node).layoutId = this.layoutId;
    }

    @Override
    public final int hashCode() {
        return this.layoutId.hashCode();
    }

    @Override
    public final String toString() {
        return "LayoutIdElement(layoutId=" + this.layoutId + ")";
    }
}
