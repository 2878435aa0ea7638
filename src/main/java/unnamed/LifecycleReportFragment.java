package unnamed;

import android.app.Activity;
import android.app.Fragment;

/**
 * Before API 29 activities have no post callbacks: this headless fragment, added to each activity,
 * reports the activity's start and resume to the process lifecycle instead.
 */
public final class LifecycleReportFragment extends Fragment {
    public static final String TAG = "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag";
    /**
     * Fragments added so far.
     */
    public static int reportCount;
    public ProcessLifecycleTracker listener;

    public static void injectIfNeededIn(Activity activity) {
        android.app.FragmentManager manager = activity.getFragmentManager();
        if (manager.findFragmentByTag(TAG) == null) {
            manager.beginTransaction().add(new LifecycleReportFragment(), TAG).commit();
            // Executed at once, so the fragment is there when the created callback looks for it.
            manager.executePendingTransactions();
            reportCount++;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (listener != null) {
            listener.activityStarted();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (listener != null) {
            listener.activityResumed();
        }
    }
}
