package unnamed;

/**
 * Five colors held as packed longs; toString prints each one through PackedFloats instead of as
 * the raw number.
 */
public final class ContextMenuColors {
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
         // Fields are compared with colorEquals rather than ==, in declaration order, stopping at
         // the first mismatch.
         if (!ColorUtilsKt.colorEquals(this.backgroundColor, colors.backgroundColor)) {
            return false;
         } else if (!ColorUtilsKt.colorEquals(this.textColor, colors.textColor)) {
            return false;
         } else if (!ColorUtilsKt.colorEquals(this.iconColor, colors.iconColor)) {
            return false;
         } else if (!ColorUtilsKt.colorEquals(this.disabledTextColor, colors.disabledTextColor)) {
            return false;
         } else {
            return ColorUtilsKt.colorEquals(this.disabledIconColor, colors.disabledIconColor);
         }
      } else {
         return false;
      }
   }

   public int hashCode() {
      int seed = PackedFloats.SEED;
      // Background is multiplied by 31, then text, icon and disabled text are folded in with
      // factor 31, and the disabled icon hash is added last; reordering changes the hash values.
      int result = ObjectHelpers.hashLong(ObjectHelpers.hashLong(ObjectHelpers.hashLong(Long.hashCode(this.backgroundColor) * 31, 31, this.textColor), 31, this.iconColor), 31, this.disabledTextColor);
      return Long.hashCode(this.disabledIconColor) + result;
   }

   public String toString() {
      String background = PackedFloats.toString(this.backgroundColor);
      String text = PackedFloats.toString(this.textColor);
      String icon = PackedFloats.toString(this.iconColor);
      String disabledText = PackedFloats.toString(this.disabledTextColor);
      String disabledIcon = PackedFloats.toString(this.disabledIconColor);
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
