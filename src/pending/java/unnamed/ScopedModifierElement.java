/*
 * Element that creates and updates nodes carrying its owner callback; two elements are equal only
 * when they hold the same owner reference.
 */
package unnamed;

public final class ScopedModifierElement extends ModifierElement {
    public final MapCallback owner;

    public ScopedModifierElement(MapCallback owner) {
        this.owner = owner;
    }

    @Override 
    public final BaseModifierNode create() {
        ModifierNodeImpl node = new ModifierNodeImpl();
        node.owner = this.owner;
        return node;
    }

    @Override 
    public final void update(BaseModifierNode node) {
        ModifierNodeImpl scopedNode = (ModifierNodeImpl) node;
        scopedNode.owner = this.owner;
        // Update reassigns the owner on the reused node and then requests layout, while create
        // only sets it.
        TextFieldUtils.requestLayout(scopedNode);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ScopedModifierElement)) return false;
        return this.owner == ((ScopedModifierElement) other).owner;
    }

    @Override
    public final int hashCode() {
        // Hashes the owner, in line with equals, which compares owners by reference.
        return this.owner.hashCode();
    }
}
