package unnamed;

import android.view.WindowInsets;

/**
 * Platform insets on API 29, the first level with system gesture insets.
 */
public class WindowInsetsImplApi29 extends WindowInsetsImplApi28 {
    public WindowInsetsImplApi29(WindowInsetsCompat host, WindowInsets insets) {
        super(host, insets);
    }

    public WindowInsetsImplApi29(WindowInsetsCompat host, WindowInsetsImplApi29 other) {
        super(host, other);
    }
}
