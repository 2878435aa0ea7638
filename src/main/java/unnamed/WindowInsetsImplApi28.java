package unnamed;

import android.view.WindowInsets;

/**
 * Platform insets on API 28, the first level with display cutouts.
 */
public class WindowInsetsImplApi28 extends WindowInsetsImplLegacy {
    public WindowInsetsImplApi28(WindowInsetsCompat host, WindowInsets insets) {
        super(host, insets);
    }

    public WindowInsetsImplApi28(WindowInsetsCompat host, WindowInsetsImplApi28 other) {
        super(host, other);
    }
}
