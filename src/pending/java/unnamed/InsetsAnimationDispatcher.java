/*
 * Walks a view tree depth-first to deliver each window-insets animation phase (prepare, start,
 * progress, end) to callbacks kept in a view tag. Each view's callback runs before its children
 * are visited; in prepare, progress and end a callback whose dispatchMode is 0 keeps the event
 * from its descendants, while start always descends but suppresses onStart below such a callback.
 * The interpolator constants are shared static instances for animation timing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import com.rm.interchange.R;

import java.util.List;

public final class InsetsAnimationDispatcher extends InsetsAnimationBase {
    public static final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator(1.5f);
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(1.5f);
    public static final DefaultInterpolator defaultInterpolator = new DefaultInterpolator();
    public static final PathInterpolator overshootInterpolator = new PathInterpolator(0.0f, 1.1f, 0.0f, 1.0f);

    /**
     * Passes the three arguments straight to the base constructor.
     */
    public InsetsAnimationDispatcher(int i, Interpolator interpolator, long j) {
        super(i, interpolator, j);
    }

    public static void dispatchPrepare(WindowInsetsAnimationCompat windowInsetsAnimationCompat, View v) {
        ModifierBase callback = getAnimationCallback(v);
        if (callback != null) {
            callback.onPrepare(windowInsetsAnimationCompat);
            if (callback.dispatchMode == 0) {
                return;
            }
        }
        // Recursion depth equals the depth of the view tree below v.
        if (v instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) v;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchPrepare(windowInsetsAnimationCompat, viewGroup.getChildAt(i));
            }
        }
    }

    public static void dispatchStart(View v, WindowInsetsAnimationCompat windowInsetsAnimationCompat, WindowInsetsCompat insets, boolean z) {
        ModifierBase callback = getAnimationCallback(v);
        if (callback != null) {
            // dispatchedInsets is set on every callback in the subtree, including those whose
            // onStart is suppressed.
            callback.dispatchedInsets = insets;
            if (!z) {
                callback.onStart();
                // Once true, the flag is passed to all descendants and stays true; a view with no
                // callback passes it on unchanged.
                z = callback.dispatchMode == 0;
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) v;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchStart(viewGroup.getChildAt(i), windowInsetsAnimationCompat, insets, z);
            }
        }
    }

    public static void dispatchProgress(View v, WindowInsetsCompat windowInsetsCompat, List runningAnimations) {
        ModifierBase callback = getAnimationCallback(v);
        if (callback != null) {
            // Children receive the insets returned by this callback, not the ones passed in, so
            // each level sees what its nearest ancestor callback returned.
            windowInsetsCompat = callback.onProgress(windowInsetsCompat, runningAnimations);
            if (callback.dispatchMode == 0) {
                return;
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) v;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchProgress(viewGroup.getChildAt(i), windowInsetsCompat, runningAnimations);
            }
        }
    }

    public static void dispatchEnd(View v, WindowInsetsAnimationCompat animation, TokenState bounds) {
        ModifierBase callback = getAnimationCallback(v);
        if (callback != null) {
            // The same animation and bounds objects reach every callback in the subtree.
            callback.onEnd(animation, bounds);
            if (callback.dispatchMode == 0) {
                return;
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) v;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchEnd(viewGroup.getChildAt(i), animation, bounds);
            }
        }
    }

    public static ModifierBase getAnimationCallback(View view) {
        Object tag = view.getTag(R.id.tag_window_insets_animation_callback);
        // Returns null when the tag is missing or holds something other than an
        // InsetsCallbackHolder.
        if (tag instanceof InsetsCallbackHolder) {
            return ((InsetsCallbackHolder) tag).callback;
        }
        return null;
    }
}
