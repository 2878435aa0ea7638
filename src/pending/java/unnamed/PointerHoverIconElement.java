/*
 * Modifier element that carries a hover icon. create builds a node with that icon, and update
 * pushes a changed icon into an existing node, refreshing the node only while it is visible.
 * Equality and the hash depend on the icon alone, so two elements with equal icons count as the
 * same.
 */
package unnamed;

public final class PointerHoverIconElement extends ModifierElement {

   public final DurationSpec icon;

   public PointerHoverIconElement(DurationSpec icon) {
      this.icon = icon;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) return true;
      if (
              other instanceof PointerHoverIconElement
                      && icon.equals(((PointerHoverIconElement) other).icon)
      )
         return true;
      return false;
   }

   @Override
   public final BaseModifierNode create() {
      return new PointerHoverIconNode(icon, null);
   }

   @Override
   public final void update(BaseModifierNode node) {
      PointerHoverIconNode n = (PointerHoverIconNode) node;
      DurationSpec oldIcon = n.icon;
      DurationSpec newIcon = icon;
      boolean same = CollectionUtils.isSame(oldIcon, newIcon);
      if (!same) {
         n.icon = newIcon;
         boolean alive = n.visible;
         if (alive) {
            n.refresh();
         }
      }
   }

   @Override
   public final int hashCode() {
      // The false term matches the overrideDescendants=false shown by toString.
      return Boolean.hashCode(false)
              + (icon.hashCode() * 31);
   }

   @Override
   public final String toString() {
      return "PointerHoverIconModifierElement(icon=" + icon + ", overrideDescendants=false)";
   }
}
