/*
 * Installs a view's window-insets listener through a wrapper and forwards insets to a listener
 * kept in a view tag.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import com.rm.interchange.R;

public abstract class WindowInsetsCompatUtil {

    public static void installInsetsListener(View view, InsetsApplyListener listener) {
        InsetsListenerWrapper compat;
        if (listener != null) {
            compat = new InsetsListenerWrapper(view, listener);
        } else {
            compat = null;
        }
        // Below API level 30 the wrapper is also stored under tag_on_apply_window_listener, or
        // null when no listener is given.
        if (Build.VERSION.SDK_INT < 30) {
            view.setTag(R.id.tag_on_apply_window_listener, compat);
        }
        // When tag_compat_insets_dispatch is set, the view's own listener is left untouched.
        if (view.getTag(R.id.tag_compat_insets_dispatch) != null) {
            return;
        }
        if (compat != null) {
            view.setOnApplyWindowInsetsListener(compat);
        } else {
            // Without a listener, whatever is stored under tag_window_insets_animation_callback is
            // installed, possibly null.
            view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback));
        }
    }

    public static void dispatchApplyWindowInsets(WindowInsets v, View decor) {
        View.OnApplyWindowInsetsListener listener = (View.OnApplyWindowInsetsListener) decor.getTag(R.id.tag_window_insets_animation_callback);
        if (listener != null) {
            listener.onApplyWindowInsets(decor, v);
        }
    }
}
