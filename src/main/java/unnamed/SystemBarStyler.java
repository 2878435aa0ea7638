/*
 * Calls SimUtilsKt.hideSystemBars on the window and clears both bar colours to transparent. It
 * then passes appearance flags to an insets controller picked by SDK level.
 */
package unnamed;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

public class SystemBarStyler {
    public void configureWindow(Window window) {
    }

    public void applySystemBarStyle(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view, boolean isStatusBarDark, boolean isNavigationBarDark) {
        SimUtilsKt.hideSystemBars(window);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        DecorViewWrapper insetsControllerCompat = new DecorViewWrapper(view);
        int sdk = Build.VERSION.SDK_INT;
        InsetsControllerBase controller;
        // SDK 35 and above get InsetsControllerApi30. SDK 30 to 34 and all older levels get
        // SystemBarsController2, differing only in the byte flag: SDK 33 passes 1 and SDK 29
        // passes 0.
        if (sdk >= 35) {
            controller = new InsetsControllerApi30(window, insetsControllerCompat, (byte) 1);
        } else if (sdk >= 30) {
            controller = new SystemBarsController2(window, insetsControllerCompat, (byte) 1);
        } else {
            controller = new SystemBarsController2(window, insetsControllerCompat, (byte) 0);
        }
        // The dark flags are negated, so a dark status bar passes false to setEnabled and a light
        // one passes true.
        controller.setEnabled(!isStatusBarDark);
        controller.setVisible(!isNavigationBarDark);
    }
}
