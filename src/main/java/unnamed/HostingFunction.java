package unnamed;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;

import com.rm.interchange.HostingService;
import com.rm.interchange.MainActivity;

/**
 * MultiFunction kind 17: the hosting switch MainActivity publishes as
 * DiscoveryState.lifecycleHandler (host name and player count; a null name stops hosting). It
 * names the activity and the hosting service, so it stands apart from MultiFunction, whose other
 * kinds the UI runtime needs before those classes come into the build.
 */
public final class HostingFunction extends MultiFunction {

    public HostingFunction(Object target, byte kind) {
        super(target, kind);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Object thiz = this.target;
        switch (this.kind) {
            case 17: {
                final MainActivity activity = (MainActivity)thiz;
                final String s = (String)arg1;
                final int players = (Integer)arg2;
                final int schemaVersion = MainActivity.SCHEMA_VERSION;
                // A null name stops hosting, and the running flag is cleared before stopService.
                if (s == null) {
                    HostingService.running = false;
                    activity.stopService(new Intent(activity, HostingService.class));
                }
                else {
                    // The notification permission is requested at most once per activity instance
                    // via initialized. This happens only on API 33 and above, and only when the
                    // check is not 0 (granted).
                    if (Build.VERSION.SDK_INT >= 33 && !activity.initialized && activity.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0) {
                        activity.initialized = true;
                        activity.permissionLauncher.G("android.permission.POST_NOTIFICATIONS");
                    }
                    // If the service is already running, notification id 1 is replaced instead of
                    // starting the service again.
                    if (HostingService.running) {
                        activity.getSystemService(NotificationManager.class).notify(1, HostingNotifications.build(activity, s, players));
                    }
                    else {
                        try {
                            activity.startForegroundService(new Intent(activity, HostingService.class).putExtra("name", s).putExtra("players", players));
                        }
                        catch (Throwable e) {
                            // a failed service start is ignored
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default:
                return super.invoke(arg1, arg2);
        }
    }
}
