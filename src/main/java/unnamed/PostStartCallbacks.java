/*
 * Keeps the shared ProcessLifecycleTracker counts current from per-activity post-start and
 * post-resume hooks: resumes go to activityResumed, and each start raises startedCount, which
 * ProcessLifecycleCallbacks lowers again on stop.
 */
package unnamed;

import android.app.Activity;

public final class PostStartCallbacks extends ActivityCallbacksBase {

    final ProcessLifecycleTracker registry;

    public PostStartCallbacks(ProcessLifecycleTracker registry) {
        super();
        this.registry = registry;
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        activity.getClass();
        registry.activityResumed();
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        activity.getClass();
        ProcessLifecycleTracker registry = this.registry;
        int n = ++registry.startedCount;
        // Only the first start after an ON_STOP dispatch sends ON_START, e.g. startedCount going
        // from 0 to 1 while stopSent is true.
        if (n == 1 && registry.stopSent) {
            registry.lifecycle.handleLifecycleEvent(LifecycleEvent.ON_START);
            registry.stopSent = false;
        }
    }
}
