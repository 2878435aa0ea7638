/*
 * Reads the current window bounds from the WindowManager. For an Activity it returns them as they
 * are; for a Context it wraps them with the display density. It holds no state, so both shared
 * instances behave the same.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.WindowManager;

import java.util.Objects;

public final class WindowMetricsCalculator implements WindowBoundsProvider, ViewFactory {

    @Override
    public Rect currentWindowBounds(Activity activity) {
        Rect bounds = activity.getSystemService(WindowManager.class).getCurrentWindowMetrics().getBounds();
        // Throws NullPointerException here if the platform returned no bounds.
        bounds.getClass();
        return bounds;
    }

    @Override
    public WindowBounds createView(Context context, ViewContext viewContext) {
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        float density = context.getResources().getDisplayMetrics().density;
        return new WindowBounds(Objects.requireNonNull(windowManager.getCurrentWindowMetrics().getBounds()), density);
    }

    public static final WindowMetricsCalculator activityInstance = new WindowMetricsCalculator();
    public static final WindowMetricsCalculator contextInstance = new WindowMetricsCalculator();
}
