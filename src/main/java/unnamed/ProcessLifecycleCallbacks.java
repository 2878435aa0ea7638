/*
 * Feeds process-wide lifecycle counts into the shared ProcessLifecycleTracker from each activity's
 * callbacks. Before creation it registers a PostStartCallbacks on the activity, which raises the
 * counts. Pause and stop here lower resumedCount and startedCount. When the last resumed activity
 * pauses, a delayed runnable is posted. When the last started one stops after a pause was sent,
 * ON_STOP is dispatched and stopSent is set, which the next first start clears.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

public final class ProcessLifecycleCallbacks extends ActivityCallbacksBase {

    final ProcessLifecycleTracker registry;

    public ProcessLifecycleCallbacks(ProcessLifecycleTracker registry) {
        super();
        this.registry = registry;
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        activity.getClass();
        ProcessLifecycleTracker registry = this.registry;
        ActivityHooks.registerCallbacks(activity, new PostStartCallbacks(registry));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activity.getClass();
        // Below API 29 the tracker is attached to the report fragment instead; getClass throws if
        // no fragment with that tag is found.
        if (Build.VERSION.SDK_INT < 29) {
            int i = LifecycleReportFragment.reportCount;
            Fragment frag = activity.getFragmentManager().findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag");
            frag.getClass();
            ((LifecycleReportFragment) frag).listener = registry;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        activity.getClass();
        ProcessLifecycleTracker registry = this.registry;
        int n = --registry.resumedCount;
        // The pause is only scheduled, 700 ms later, when the count reaches zero, so another
        // activity resuming inside that window finds the tracker still resumed.
        if (n == 0) {
            Handler handler = registry.handler;
            handler.getClass();
            Runnable delayed = registry.delayedPause;
            handler.postDelayed(delayed, 700L);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activity.getClass();
        ProcessLifecycleTracker registry = this.registry;
        int n = --registry.startedCount;
        // ON_STOP needs both the last stop and a pause already sent; stopSent lets the next first
        // start send ON_START.
        if (n == 0 && registry.pauseSent) {
            registry.lifecycle.handleLifecycleEvent(LifecycleEvent.ON_STOP);
            registry.stopSent = true;
        }
    }
}
