package unnamed;

import android.view.View;
import android.view.Window;

/**
 * From API 29 the system would draw a contrast scrim behind transparent bars; it is turned off so
 * the content shows through.
 */
public class SystemBarStylerApi29 extends SystemBarStylerApi28 {
    @Override
    public void applySystemBarStyle(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view, boolean isStatusBarDark, boolean isNavigationBarDark) {
        super.applySystemBarStyle(statusBarStyle, navigationBarStyle, window, view, isStatusBarDark, isNavigationBarDark);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(false);
    }
}
