package unnamed;

import android.app.Activity;
import android.graphics.Rect;

/**
 * Tells the bounds of an activity's window.
 */
public interface WindowBoundsProvider {
    Rect currentWindowBounds(Activity activity);
}
