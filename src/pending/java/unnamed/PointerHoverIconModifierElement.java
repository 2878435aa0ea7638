/*
 * A modifier element that creates and updates a hover-icon node for one pointer icon. Equality and
 * hashing go by the icon alone, and the override-descendants part is fixed at false.
 */
package unnamed;

public final class PointerHoverIconModifierElement extends ModifierElement {
    public final PointerIcon icon;

    public PointerHoverIconModifierElement(PointerIcon pointerIcon) {
        this.icon = pointerIcon;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof PointerHoverIconModifierElement)) return false;
        return this.icon.equals(((PointerHoverIconModifierElement) object).icon);
    }

    @Override
    public final BaseModifierNode create() {
        return new PointerHoverIconModifierNode(this.icon, null);
    }

    @Override
    public final void update(BaseModifierNode baseModifierNode) {
        PointerHoverIconModifierNode pointerHoverIconModifierNode = (PointerHoverIconModifierNode) baseModifierNode;
        PointerIcon pointerIcon = pointerHoverIconModifierNode.icon;
        boolean objectsEqual = ComposeUtils3.objectsEqual(pointerIcon, this.icon);
        PointerIcon pointerIcon2 = this.icon;
        // An equal icon changes nothing. A new icon is stored, and updateIcon runs only while the
        // node is attached.
        if (objectsEqual) return;
        pointerHoverIconModifierNode.icon = pointerIcon2;
        if (pointerHoverIconModifierNode.attached) {
            pointerHoverIconModifierNode.updateIcon();
        }
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode(false) is 1237, so an icon hash of 1 gives 1 * 31 + 1237 = 1268.
        return Boolean.hashCode(false) + (this.icon.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PointerHoverIconModifierElement(icon=" + this.icon + ", overrideDescendants=false)";
    }
}
