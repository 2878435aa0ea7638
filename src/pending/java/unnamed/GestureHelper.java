/*
 * Builds a GestureDetector that reports to a GestureHelperListener created with this helper, and
 * keeps public state alongside it: the target, a pointer count starting at zero and a
 * gesture-active flag.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;

public final class GestureHelper {
  public final GestureTarget listener;
  public final GestureDetector gestureDetector;
  public int pointerCount;
  public boolean gestureActive;

  public GestureHelper(Context context, GestureTarget listener) {
    this.listener = listener;
    this.pointerCount = 0;
    GestureHelperListener gestureDetector =
        new GestureHelperListener(this);
    this.gestureDetector = new GestureDetector(context, gestureDetector);
  }
}
