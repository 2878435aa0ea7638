package unnamed;

import android.app.Activity;
import android.app.Application;

/**
 * Hooks the app registers into the activity's start and stop, read at each call: null means none.
 */
public abstract class ActivityHooks {
    public static volatile OnStartHook startHook;
    public static volatile OnStopHook stopHook;

    /**
     * Callbacks of one activity only, which also get the pre and post calls (API 29).
     */
    public static final void registerCallbacks(Activity activity, Application.ActivityLifecycleCallbacks callbacks) {
        activity.registerActivityLifecycleCallbacks(callbacks);
    }
}
