package unnamed;

import android.app.Application;

/**
 * Per-activity lifecycle callbacks, under the name ContentCaptureHelper's typed registration
 * uses; ActivityHooks.registerCallbacks takes the platform type itself.
 */
public interface ActivityLifecycleListener extends Application.ActivityLifecycleCallbacks {
}
