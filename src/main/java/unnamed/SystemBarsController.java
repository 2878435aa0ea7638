/*
 * Static helpers that set system bar behavior and appearance through a WindowInsetsController.
 */
package unnamed;

import android.view.WindowInsetsController;

public abstract class SystemBarsController {
    public static void setTransientBarsBehavior(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsBehavior(2);
    }

    public static void setAppearance(WindowInsetsController windowInsetsController, int mask) {
        // Appearance 0 with the given mask clears every flag named in the mask and leaves all
        // others alone.
        windowInsetsController.setSystemBarsAppearance(0, mask);
    }

    public static void setNavBarAppearance(WindowInsetsController windowInsetsController, int appearance) {
        // Only the flag in mask 16 is taken from appearance; the status-bar helper below does the
        // same with mask 8.
        windowInsetsController.setSystemBarsAppearance(appearance, 16);
    }

    public static void setStatusBarAppearance(WindowInsetsController windowInsetsController, int appearance) {
        windowInsetsController.setSystemBarsAppearance(appearance, 8);
    }
}
