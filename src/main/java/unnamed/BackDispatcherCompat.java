package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/**
 * Platform back-dispatch calls of API 33; callers check the level.
 */
public abstract class BackDispatcherCompat {
    /**
     * The activity's platform back dispatcher.
     */
    public static final OnBackInvokedDispatcher a(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    /**
     * Registers the callback at the default priority, below any system overlay.
     */
    public static final void k(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }
}
