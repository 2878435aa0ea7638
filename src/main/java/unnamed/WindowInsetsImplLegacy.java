package unnamed;

import android.view.WindowInsets;

/**
 * Platform insets below API 28; WindowInsetsCompat picks the impl by SDK level, and a copy keeps it only where the level can hold it.
 */
public class WindowInsetsImplLegacy extends PlatformWindowInsetsImpl {
    public WindowInsetsImplLegacy(WindowInsetsCompat host, WindowInsets insets) {
        super(host, insets);
    }

    public WindowInsetsImplLegacy(WindowInsetsCompat host, WindowInsetsImplLegacy other) {
        super(host, other);
    }
}
