/*
 * Lifecycle callback that calls ActivityTheming.apply on each activity as it is created.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityLifecycleHandler extends LifecycleCallbacksAdapter {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        int defaultMode = ThemingConfig.defaultMode;
        ActivityTheming.apply(activity);
    }
}
