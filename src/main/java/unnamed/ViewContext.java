package unnamed;

import android.content.Context;

/**
 * Gives the display density the window-bounds factories pair with the bounds they compute.
 */
public class ViewContext {
    public static final ViewContext INSTANCE = new ViewContext();

    /**
     * The density of the context's own resources, so a context with an overridden configuration
     * reports its own density rather than the display's.
     */
    public float densityOf(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
