/*
 * Carries platform insets on API 31 to 33 without adding anything; both constructors pass straight
 * to WindowInsetsImplApi30.
 */
package unnamed;

import android.view.WindowInsets;

/**
 * Platform insets on API 31 to 33.
 */
public class WindowInsetsImplApi31 extends WindowInsetsImplApi30 {
    public WindowInsetsImplApi31(WindowInsetsCompat host, WindowInsets insets) {
        super(host, insets);
    }

    public WindowInsetsImplApi31(WindowInsetsCompat host, WindowInsetsImplApi31 other) {
        super(host, other);
    }
}
