package unnamed;

import android.view.WindowInsets;

/**
 * Platform insets on API 34; from this level on WindowInsetsCompat.CONSUMED is this level's.
 */
public class WindowInsetsImplApi34 extends WindowInsetsImplApi31 {
    /**
     * The consumed insets at this level: the platform's own consumed insets, wrapped.
     */
    public static final WindowInsetsCompat CONSUMED = new WindowInsetsCompat(WindowInsets.CONSUMED);

    public WindowInsetsImplApi34(WindowInsetsCompat host, WindowInsets insets) {
        super(host, insets);
    }

    public WindowInsetsImplApi34(WindowInsetsCompat host, WindowInsetsImplApi34 other) {
        super(host, other);
    }
}
