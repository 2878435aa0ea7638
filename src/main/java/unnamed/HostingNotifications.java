/*
 * Builds a fresh Notification from a host name and player count each time it is called: a
 * PendingIntent that reopens MainActivity, one that sends STOP_ACTION to HostingService, a stop
 * action around the second, then a builder on channel "hosting". HostingFunction posts the result
 * under id 1 to update the text while the service runs.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Build;

import com.rm.interchange.HostingService;
import com.rm.interchange.MainActivity;
import com.rm.interchange.R;

/**
 * The ongoing notification of the HostingService (id 1, channel "hosting"): the host's name, its
 * player count, a tap that returns to the game and a stop action.
 */
public abstract class HostingNotifications {
    /**
     * Set as the stop intent's action, so that intent differs from HostingFunction's start intent,
     * which carries only extras.
     */
    public static final String STOP_ACTION = "com.rm.interchange.STOP_HOSTING";

    public static final Notification build(Context context, String name, int players) {
        // SINGLE_TOP lets a tap reach a MainActivity already on top instead of stacking a new one;
        // FLAG_UPDATE_CURRENT lets repeated builds reuse the PendingIntent with current contents.
        PendingIntent open = PendingIntent.getActivity(context, 0,
                new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent stop = PendingIntent.getService(context, 1,
                new Intent(context, HostingService.class).setAction(STOP_ACTION),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationAction stopAction = new NotificationAction(context.getString(R.string.hosting_stop), stop);
        stopAction.icon = Icon.createWithResource(context, android.R.drawable.ic_menu_close_clear_cancel);
        Notification.Action.Builder action = new Notification.Action.Builder(stopAction.icon, stopAction.title, stopAction.intent);
        action.addExtras(stopAction.extras);
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureHelper.setNonContextual(action);
        }
        // getQuantityString both picks the plural form by players and formats players into it, so
        // 1 and 3 can take different forms; setOnlyAlertOnce keeps reposts under id 1 silent.
        Notification.Builder builder = new Notification.Builder(context, "hosting")
                .setSmallIcon(android.R.drawable.stat_sys_upload)
                .setContentTitle(context.getString(R.string.hosting_title, name))
                .setContentText(context.getResources().getQuantityString(R.plurals.hosting_players, players, players))
                .setContentIntent(open)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setCategory(Notification.CATEGORY_SERVICE)
                .addAction(action.build());
        // setAllowSystemGeneratedContextualActions exists only from API 29, hence the check.
        if (Build.VERSION.SDK_INT >= 29) {
            // The system may not add its own reply or action chips to a status notification.
            ContentCaptureHelper.clearBubbleMetadata(builder);
            builder.setAllowSystemGeneratedContextualActions(false);
        }
        return builder.build();
    }
}
