/*
 * Two shared constants, FALSE and TRUE, told apart by the byte in unknownFields: FALSE accepts no
 * index and TRUE accepts any, simplify returns the value unchanged, and matching is by identity.
 */
package unnamed;

public final class BooleanValue extends FocusSearchUtils {
   public static final BooleanValue FALSE = new BooleanValue((byte)0);
   public static final BooleanValue TRUE = new BooleanValue((byte)1);
   public final byte unknownFields;

   public BooleanValue(byte kind) {
      this.unknownFields = kind;
   }

   @Override
   public final FocusSearchUtils simplify() {
      byte kind = this.unknownFields;
      return this;
   }

   @Override
   public final boolean acceptsIndex(int index) {
      switch (this.unknownFields) {
         case 0:
            return false;
         default:
            return true;
      }
   }

   @Override
   public final boolean matchesNode(FocusSearchUtils other) {
      byte kind = this.unknownFields;
      boolean result = true;
      // getClass rejects a null argument with NullPointerException before any comparison.
      other.getClass();
      // Both branches compare by reference, so a value matches only itself, and two instances
      // built with the same byte do not match.
      switch (kind) {
         case 0:
            if (this != other) {
               result = false;
            }

            return result;
         default:
            if (this != other) {
               result = false;
            }

            return result;
      }
   }

   @Override
   public final String toString() {
      switch (this.unknownFields) {
         case 0:
            return "(false)";
         default:
            return "";
      }
   }
}
