package unnamed;

import android.os.Build;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import com.rm.interchange.R;

/**
 * Wraps the platform insets animation from API 30, and a local helper below that. Field a holds
 * whichever one was built.
 */
public final class WindowInsetsAnimationCompat {
    public InsetsAnimationImpl a;

    public WindowInsetsAnimationCompat(int typeMask, Interpolator interpolator, long durationMillis) {
        if (Build.VERSION.SDK_INT >= 30) {
            this.a = new PlatformInsetsAnimation(
                    InsetsApiHelper.createAnimation(typeMask, interpolator, durationMillis));
            return;
        }
        this.a = new InsetsAnimationHelper(typeMask, interpolator, durationMillis);
    }

    /**
     * From API 30 the callback goes to the platform; before that it is stored as a view tag
     * and the insets listener is installed unless another dispatch is already set up.
     */
    public static void a(View view, InsetsAnimationCallback callback) {
        if (Build.VERSION.SDK_INT >= 30) {
            view.setWindowInsetsAnimationCallback(
                    callback != null ? new PlatformAnimationCallback(callback) : null);
            return;
        }
        // Reading the helper's interpolator makes sure its class is initialized
        PathInterpolator interpolator = InsetsAnimationHelper.DEFAULT_INTERPOLATOR;
        InsetsDispatchListener listener = null;
        if (callback != null) {
            listener = new InsetsDispatchListener(view, callback);
        }
        // A null callback stores a null tag, which removes any earlier one.
        view.setTag(R.id.tag_window_insets_animation_callback, listener);
        // The listener is installed only when neither other tag is set. With a null callback, this
        // also clears the view's insets listener.
        if (view.getTag(R.id.tag_compat_insets_dispatch) == null
                && view.getTag(R.id.tag_on_apply_window_listener) == null) {
            view.setOnApplyWindowInsetsListener(listener);
        }
    }
}
