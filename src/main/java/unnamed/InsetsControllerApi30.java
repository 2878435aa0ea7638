/*
 * Drives the window's system bars through the WindowInsetsController held in target. setVisible
 * switches the light navigation bar appearance on or off, setEnabled does the same for the status
 * bar, and reset applies the transient bar behavior. Every call casts target, so it has to be a
 * WindowInsetsController.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

public final class InsetsControllerApi30 extends SystemBarsController2 {

    @Override
    public final void setVisible(boolean visible) {
        SystemBarsController.setNavBarAppearance(
            (WindowInsetsController) this.target,
            visible ? WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                : 0
        );
    }

    @Override
    public final void setEnabled(boolean enabled) {
        SystemBarsController.setStatusBarAppearance(
            (WindowInsetsController) this.target,
            enabled ? WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                : 0
        );
    }

    @Override
    public final void reset() {
        SystemBarsController.setTransientBarsBehavior((WindowInsetsController) this.target);
    }

    public InsetsControllerApi30(Window window, DecorViewWrapper mode, byte flags) {
        super(window, mode, flags);
    }
}
