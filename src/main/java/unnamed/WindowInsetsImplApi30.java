package unnamed;

import android.view.WindowInsets;

/**
 * Platform insets on API 30 to 33, where insets are read by type.
 */
public class WindowInsetsImplApi30 extends WindowInsetsImplApi29 {
    /**
     * The consumed insets at this level: the platform's own consumed insets, wrapped.
     */
    public static final WindowInsetsCompat CONSUMED = new WindowInsetsCompat(WindowInsets.CONSUMED);

    public WindowInsetsImplApi30(WindowInsetsCompat host, WindowInsets insets) {
        super(host, insets);
    }

    public WindowInsetsImplApi30(WindowInsetsCompat host, WindowInsetsImplApi30 other) {
        super(host, other);
    }
}
