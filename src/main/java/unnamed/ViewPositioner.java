/*
 * Maps points from a view's local coordinates to its window's coordinates, using the caller's
 * matrix and location array as scratch space.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public final class ViewPositioner {
   public static final ViewPositioner INSTANCE = new ViewPositioner();

   public final void mapViewToWindow(View view, float[] points, Matrix matrix, int[] location) {
      matrix.reset();
      // The matrix now maps local coordinates to screen coordinates; the loop then climbs to the
      // topmost View ancestor.
      view.transformMatrixToGlobal(matrix);

      while(true) {
         ViewParent parent = view.getParent();
         if (!(parent instanceof View)) {
            view.getLocationOnScreen(location);
            int screenX = location[0];
            int screenY = location[1];
            view.getLocationInWindow(location);
            // Adding the root's window position minus its screen position turns the mapping from
            // screen into window coordinates.
            matrix.postTranslate((float)(location[0] - screenX), (float)(location[1] - screenY));
            Geometry.mapPoints(matrix, points);
            return;
         }

         view = (View)parent;
      }
   }
}
