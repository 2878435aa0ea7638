/*
 * Converts a view's root window insets into a WindowInsetsCompat and records the root insets, the
 * root view and its bounds on that compat's implementation.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper {
    public static WindowInsetsCompat computeRootWindowInsets(View v) {
        WindowInsets rootWindowInsets = v.getRootWindowInsets();
        // Returns null when the view reports no root insets, as a detached view does.
        if (rootWindowInsets == null) {
            return null;
        }
        WindowInsetsCompat toWindowInsetsCompat = WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets, null);
        WindowInsetsImpl windowInsetsCompatImpl = toWindowInsetsCompat.impl;
        windowInsetsCompatImpl.setRootWindowInsets(toWindowInsetsCompat);
        View rootView = v.getRootView();
        windowInsetsCompatImpl.copyRootViewBounds(rootView);
        windowInsetsCompatImpl.setRootView(rootView);
        windowInsetsCompatImpl.finishRootSetup();
        return toWindowInsetsCompat;
    }
}
