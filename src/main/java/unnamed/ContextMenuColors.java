/*
 * Immutable set of five colors for a context menu: background, text and icon, plus the text and
 * icon colors for a disabled item. Equality compares each pair through Color2.same rather than raw
 * ==, the hash folds the five values together, and toString formats each through
 * Color2.toDisplayString. ContentSlot2 passes an instance on to PanelKt.renderPanel.
 */
package unnamed;

public final class ContextMenuColors {
   /**
    * Each color is a long that Color2 compares and formats.
    */
   public final long backgroundColor;
   public final long textColor;
   public final long iconColor;
   public final long disabledTextColor;
   public final long disabledIconColor;

   public ContextMenuColors(long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
      this.backgroundColor = backgroundColor;
      this.textColor = textColor;
      this.iconColor = iconColor;
      this.disabledTextColor = disabledTextColor;
      this.disabledIconColor = disabledIconColor;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && other instanceof ContextMenuColors) {
         ContextMenuColors colors = (ContextMenuColors)other;
         // Fields are checked in declaration order, and the first mismatch returns false without
         // looking at the later colors.
         if (!Color2.same(this.backgroundColor, colors.backgroundColor)) {
            return false;
         } else if (!Color2.same(this.textColor, colors.textColor)) {
            return false;
         } else if (!Color2.same(this.iconColor, colors.iconColor)) {
            return false;
         } else if (!Color2.same(this.disabledTextColor, colors.disabledTextColor)) {
            return false;
         } else {
            return Color2.same(this.disabledIconColor, colors.disabledIconColor);
         }
      } else {
         return false;
      }
   }

   public int hashCode() {
      // The background enters through Long.hashCode times 31, then text, icon and disabled text
      // are folded in by HashUtils.combine with 31, and the disabled icon hash is added last.
      int result = HashUtils.combine(HashUtils.combine(HashUtils.combine(Long.hashCode(this.backgroundColor) * 31, 31, this.textColor), 31, this.iconColor), 31, this.disabledTextColor);
      return Long.hashCode(this.disabledIconColor) + result;
   }

   public String toString() {
      String background = Color2.toDisplayString(this.backgroundColor);
      String text = Color2.toDisplayString(this.textColor);
      String icon = Color2.toDisplayString(this.iconColor);
      String disabledText = Color2.toDisplayString(this.disabledTextColor);
      String disabledIcon = Color2.toDisplayString(this.disabledIconColor);
      return "ContextMenuColors(backgroundColor="
         + background
         + ", textColor="
         + text
         + ", iconColor="
         + icon
         + ", "
         + "disabledTextColor="
         + disabledText
         + ", disabledIconColor="
         + disabledIcon
         + ")";
   }
}
