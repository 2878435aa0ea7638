package unnamed;

import android.app.Activity;

/**
 * Asks the user for one runtime permission on behalf of the activity. The answer needs no
 * handling here: a refused notification permission only hides the hosting notification.
 */
public final class PermissionLauncher {
    public static final int REQUEST_CODE = 1;
    public final Activity activity;

    public PermissionLauncher(Activity activity) {
        this.activity = activity;
    }

    /**
     * Launches the system request for the permission.
     */
    public final void G(String permission) {
        activity.requestPermissions(new String[]{permission}, REQUEST_CODE);
    }
}
