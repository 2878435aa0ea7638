/*
 * Chooses a window-insets animation implementation by API level and installs an insets animation
 * callback on a view, using the platform API from 30 and a tag-plus-listener fallback below it.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import com.rm.interchange.R;

public final class InsetsAnimationWrapper {
    public InsetsAnimationImpl impl;

    public InsetsAnimationWrapper(final int type, final Interpolator interpolator, final long duration) {
        if (Build.VERSION.SDK_INT >= 30) {
            this.impl = new PlatformInsetsAnimation(InsetsApi30.createAnimation(type, interpolator, duration));
        } else {
            this.impl = new InsetsAnimationDispatcher(type, interpolator, duration);
        }
    }

    public static void setWindowInsetsCallback(final View view, final ModifierBase callback) {
        if (Build.VERSION.SDK_INT >= 30) {
            // A null callback removes any platform callback.
            view.setWindowInsetsAnimationCallback(callback != null ? new PlatformInsetsCallback(callback) : null);
            return;
        }
        PathInterpolator pathInterpolator = InsetsAnimationDispatcher.overshootInterpolator;
        CompatInsetsListener listener = null;
        if (callback != null) {
            listener = new CompatInsetsListener(view, callback);
        }
        // The listener, or null to clear it, is always stored in the tag; it becomes the view's
        // apply-insets listener only when neither the compat-dispatch nor the apply-listener tag
        // is set, so an existing listener is not replaced.
        view.setTag(R.id.tag_window_insets_animation_callback, listener);
        if (view.getTag(R.id.tag_compat_insets_dispatch) == null && view.getTag(R.id.tag_on_apply_window_listener) == null) {
            view.setOnApplyWindowInsetsListener(listener);
        }
    }
}
