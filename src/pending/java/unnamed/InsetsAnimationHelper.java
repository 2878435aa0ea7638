/*
 * Sends window-insets animation events down a view tree. Each dispatch reads a CallbackTag stored
 * under a fixed tag id on the view and invokes its callback. It then recurses into ViewGroup
 * children unless that callback's dispatchMode is 0, which stops the event below that view. The
 * interpolators and SharedHelper are created once, when the class loads.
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

public final class InsetsAnimationHelper extends BaseInterpolatedAnimation {
    public static final DecelerateInterpolator decelerateInterpolator;
    public static final AccelerateInterpolator accelerateInterpolator;
    public static final SharedHelper sharedHelper;
    public static final PathInterpolator overshootInterpolator;
    public InsetsAnimationHelper(int type, Interpolator interpolator, long duration) {
        super(type, interpolator, duration);
    }

    static {
        // A control-point y of 1.1 lets the curve pass slightly above 1 before it ends at 1.
        overshootInterpolator = new PathInterpolator(0.0f, 1.1f, 0.0f, 1);
        sharedHelper = new SharedHelper();
        decelerateInterpolator = new DecelerateInterpolator(1.5f);
        accelerateInterpolator = new AccelerateInterpolator(1.5f);
    }

    /**
     * Returns null when the tag is missing or is not a CallbackTag.
     */
    public static InsetsAnimationCallback getCallback(View v) {
        Object oTag = v.getTag(R.id.tag_window_insets_animation_callback);
        if (oTag instanceof CallbackTag) {
            return ((CallbackTag) oTag).callback;
        }
        return null;
    }

    /**
     * onEnd runs on a view before any of its children.
     */
    public static void dispatchEnd(View v, InsetsAnimation anim, TypedBoundsHolder b) {
        InsetsAnimationCallback insetsAnimationCallback = getCallback(v);
        if (insetsAnimationCallback != null) {
            insetsAnimationCallback.onEnd(anim, b);
            // dispatchMode 0 prunes the subtree below this view.
            if (insetsAnimationCallback.dispatchMode == 0) {
                return;
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) v;
            for (int i = 0; i < parent.getChildCount(); i++) {
                dispatchEnd(parent.getChildAt(i), anim, b);
            }
        }
    }

    /**
     * lastInsets is recorded on every callback, even one whose onPrepare is skipped.
     */
    public static void dispatchPrepare(View v, InsetsAnimation anim, PrepareState state, boolean skipCallback) {
        boolean nextSkipState;
        InsetsAnimationCallback callback = getCallback(v);
        if (callback != null) {
            callback.lastInsets = state;
            // Once a mode-0 callback has run, skip stays true for all its descendants. They get
            // lastInsets but no onPrepare.
            if (!skipCallback) {
                callback.onPrepare();
                nextSkipState = callback.dispatchMode == 0;
            } else {
                nextSkipState = skipCallback;
            }
        } else {
            nextSkipState = skipCallback;
        }
        if (v instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) v;
            for (int i = 0; i < parent.getChildCount(); i++) {
                dispatchPrepare(parent.getChildAt(i), anim, state, nextSkipState);
            }
        }
    }

    /**
     * Each callback may replace the state, and its children receive the replaced value rather than
     * the original.
     */
    public static void dispatchProgress(View v, PrepareState lastState, List runningAnimations) {
        InsetsAnimationCallback callback = getCallback(v);
        PrepareState callbackState = callback != null ? callback.onProgress(lastState, runningAnimations) : lastState;
        // Recursion continues when there is no callback or its dispatchMode is not 0.
        if (callback == null || callback.dispatchMode != 0) {
            if (v instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) v;
                for (int i = 0; i < parent.getChildCount(); i++) {
                    dispatchProgress(parent.getChildAt(i), callbackState, runningAnimations);
                }
            }
        }
    }

    /**
     * Takes the animation first, unlike the other dispatch methods, but follows the same pre-order
     * walk and pruning.
     */
    public static void dispatchStart(InsetsAnimation animation, View v) {
        InsetsAnimationCallback insetsAnimationCallback = getCallback(v);
        if (insetsAnimationCallback != null) {
            insetsAnimationCallback.onStart(animation);
            if (insetsAnimationCallback.dispatchMode == 0) {
                return;
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) v;
            for (int i = 0; i < parent.getChildCount(); i++) {
                dispatchStart(animation, parent.getChildAt(i));
            }
        }
    }
}
