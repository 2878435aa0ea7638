package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

/**
 * Stateless helper, reached through INSTANCE, that fills an array with the matrix mapping a view's
 * local coordinates into its root's window.
 */
public final class ViewCoordinates {
   public static final ViewCoordinates INSTANCE = new ViewCoordinates();

   public final void mapToRootCoordinates(View view, float[] array, Matrix matrix, int[] location) {
      matrix.reset();
      view.transformMatrixToGlobal(matrix);

      // walk up to the root view
      for (ViewParent parent = view.getParent(); parent instanceof View; parent = view.getParent()) {
         view = (View)parent;
      }

      // Post-translating by window position minus screen position turns screen coordinates into
      // window coordinates; a root at screen (0, 100) and window (0, 0) shifts by (0, -100).
      view.getLocationOnScreen(location);
      int screenX = location[0];
      int screenY = location[1];
      view.getLocationInWindow(location);
      matrix.postTranslate((float)(location[0] - screenX), (float)(location[1] - screenY));
      Column.copyValues(matrix, array);
   }
}
