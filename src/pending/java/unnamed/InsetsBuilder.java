/*
 * Gathers insets per type into a ten-slot array indexed by ComposeUiUtils.typeIndex of the type
 * bits 1 through 512, and captures each type's bounding rects from the wrapped holder at
 * construction. applyInsets passes the merged values to hooks that subclasses override, and
 * subclasses produce the result through buildInsets.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

public abstract class InsetsBuilder {
   public InsetsValue[] typeInsets;

   public final Rect[][] boundingRects = new Rect[10][];

   public final Rect[][] safeRects = new Rect[10][];

   public final WindowInsetsHolder windowInsets;

   public InsetsBuilder(WindowInsetsHolder insets) {
      this.windowInsets = insets;
      // Rects are captured here, during construction, before any setInsets call.
      this.loadRects(insets);
   }

   public abstract WindowInsetsHolder buildInsets();

   public final void applyInsets() {
      InsetsValue[] ti = this.typeInsets;
      // Until setInsets has run the array is null and nothing is applied.
      if (ti != null) {
         InsetsValue primary = ti[0];
         InsetsValue secondary = ti[1];
         WindowInsetsHolder windowInsets = this.windowInsets;
         // Empty first and second slots fall back to the holder's insets for types 1 and 2
         // respectively, and the two are combined into the system-window insets.
         if (secondary == null) {
            secondary = windowInsets.impl.getInsets(2);
         }

         if (primary == null) {
            primary = windowInsets.impl.getInsets(1);
         }

         this.setSystemWindowInsets(InsetsValue.combine(primary, secondary));
         // Gesture and tappable hooks run only for slots that were set; their default bodies do
         // nothing.
         InsetsValue typed = this.typeInsets[ComposeUiUtils.typeIndex(16)];
         if (typed != null) {
            this.setSystemGesturesInsets(typed);
         }

         typed = this.typeInsets[ComposeUiUtils.typeIndex(32)];
         if (typed != null) {
            this.setMandatorySystemGesturesInsets(typed);
         }

         typed = this.typeInsets[ComposeUiUtils.typeIndex(64)];
         if (typed != null) {
            this.setTappableElementInsets(typed);
         }
      }

   }

   public void loadRects(WindowInsetsHolder insets) {
      int i = 1;

      // The loop visits ten types, bits 1, 2, 4 up to 512, matching the ten slots.
      do {
         List rectList = insets.impl.getBoundingRects(i);
         int typeIdx = ComposeUiUtils.typeIndex(i);
         Rect[] rects = (Rect[])rectList.toArray(new Rect[rectList.size()]);
         this.boundingRects[typeIdx] = rects;
         // type 8 has no second rect list
         if (i != 8) {
            List stableList = insets.impl.getStableBoundingRects(i);
            Rect[] stableRects = (Rect[])stableList.toArray(new Rect[stableList.size()]);
            this.safeRects[typeIdx] = stableRects;
         }

         i <<= 1;
      } while(i <= 512);

   }

   public void setInsets(int typeMask, InsetsValue insets) {
      // The array is created on first use; a later call overwrites only the slots its mask names.
      if (this.typeInsets == null) {
         this.typeInsets = new InsetsValue[10];
      }

      int i = 1;

      do {
         // Mask 3, for example, stores the same value in the slots for types 1 and 2.
         if ((typeMask & i) != 0) {
            this.typeInsets[ComposeUiUtils.typeIndex(i)] = insets;
         }

         i <<= 1;
      } while(i <= 512);

   }

   public abstract void setSystemWindowInsets(InsetsValue insets);

   public void setMandatorySystemGesturesInsets(InsetsValue insets) {
   }

   public void setSystemGesturesInsets(InsetsValue insets) {
   }

   public void setTappableElementInsets(InsetsValue insets) {
   }

   public InsetsBuilder() {
      this(new WindowInsetsHolder());
   }
}
