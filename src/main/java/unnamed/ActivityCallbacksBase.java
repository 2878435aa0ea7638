package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Activity callbacks that let every event pass; subclasses take only the ones they count.
 */
public abstract class ActivityCallbacksBase implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Not counted by default.
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Not counted by default.
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Not counted by default.
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Not counted by default.
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Not counted by default.
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Not counted by default.
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Not counted by default.
    }
}
