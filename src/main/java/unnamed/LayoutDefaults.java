package unnamed;

import android.view.ViewGroup;

/**
 * Shared layout defaults. The activity's ComposeView goes into the content frame with these
 * parameters: it wraps its content, and the root layout then fills what the window gives.
 */
public abstract class LayoutDefaults {
    public static final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
    );
}
