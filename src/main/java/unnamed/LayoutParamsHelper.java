package unnamed;

import android.view.WindowManager;

/**
 * Window attribute setters for fields newer than the minimum API; callers check the level.
 */
public abstract class LayoutParamsHelper {
    public static final void setCutoutMode(WindowManager.LayoutParams attrs, int mode) {
        attrs.layoutInDisplayCutoutMode = mode;
    }
}
