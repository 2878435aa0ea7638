/*
 * Value object that pairs window bounds with a display density. The bounds are kept in a
 * BoundsRect, and getBounds hands out a new android.graphics.Rect on each call, so changing the
 * returned rect leaves this object unchanged. Equality and the hash both use bounds and density.
 */
package unnamed;

import android.graphics.Rect;

public final class WindowBounds {

   public final BoundsRect bounds;
   public final float density;

   public WindowBounds(Rect rect, float density) {
      BoundsRect wrapped = new BoundsRect(rect);
      this.bounds = wrapped;
      this.density = density;
   }

   public final Rect getBounds() {
      BoundsRect rect = this.bounds;
      rect.getClass();
      return new Rect(rect.left, rect.top, rect.right, rect.bottom);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         Class c = other != null ? other.getClass() : null;
         // Equality requires this exact class, and then equal bounds and an equal density.
         if (WindowBounds.class.equals(c)) {
            other.getClass();
            WindowBounds wm = (WindowBounds) other;
            boolean res = CollectionUtils.isSame(this.bounds, wm.bounds);
            if (!res) {
               return false;
            } else {
               return this.density == wm.density;
            }
         } else {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      return Float.hashCode(this.density)
              + (31 * this.bounds.hashCode());
   }

   @Override
   public final String toString() {
      // The printed form uses the names WindowMetrics and _bounds, not this class's names.
      return "WindowMetrics(_bounds="
              + this.bounds
              + ", density="
              + this.density
              + ")";
   }

   public WindowBounds(BoundsRect bounds, float density) {
      this.bounds = bounds;
      this.density = density;
   }
}
