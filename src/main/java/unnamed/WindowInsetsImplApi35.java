/*
 * Carries platform insets on API 35 and above without adding anything; its copy constructor
 * accepts only another WindowInsetsImplApi35.
 */
package unnamed;

import android.view.WindowInsets;

/**
 * Platform insets on API 35 and above.
 */
public class WindowInsetsImplApi35 extends WindowInsetsImplApi34 {
    public WindowInsetsImplApi35(WindowInsetsCompat host, WindowInsets insets) {
        super(host, insets);
    }

    public WindowInsetsImplApi35(WindowInsetsCompat host, WindowInsetsImplApi35 other) {
        super(host, other);
    }
}
