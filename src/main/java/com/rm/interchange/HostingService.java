/*
 * Runs as a foreground service that keeps the CPU awake and Wi-Fi at full performance while a game
 * is hosted. A start intent with the stop action posts a StopCommand to the main thread and stops
 * the service. Any other start recreates the low-importance "hosting" channel, builds the
 * notification from the "name" and "players" extras, enters the foreground and, on the first start
 * only, acquires a partial wake lock and a Wi-Fi lock. onDestroy releases both locks and clears
 * the static running flag.
 */
package com.rm.interchange;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;

import unnamed.ComposeUtils3;
import unnamed.ContentCaptureHelper;
import unnamed.HostingNotifications;
import unnamed.StopCommand;

public final class HostingService extends Service {
    public PowerManager.WakeLock wakeLock;
    public WifiManager.WifiLock wifiLock;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; callers only start and stop the service.
        return null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Removing the app's task ends hosting, which then runs onDestroy and frees the locks.
        stopSelf();
    }

    @Override
    public void onDestroy() {
        running = false;
        // Locks are released only while held, and the fields are nulled so a later start acquires
        // fresh ones.
        if (wakeLock != null && wakeLock.isHeld()) wakeLock.release();
        if (wifiLock != null && wifiLock.isHeld()) wifiLock.release();
        wakeLock = null;
        wifiLock = null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent != null ? intent.getAction() : null;
        // objectsEqual tolerates a null action, so a null intent falls through to the normal start
        // path.
        if (ComposeUtils3.objectsEqual(action, "com.rm.interchange.STOP_HOSTING")) {
            new Handler(Looper.getMainLooper()).post(new StopCommand((byte) 1));
            stopSelf();
            return START_NOT_STICKY;
        }

        // Creating the channel on every start is harmless because the system keeps one channel per
        // id.
        NotificationChannel channel = new NotificationChannel(
                "hosting",
                getString(R.string.hosting_channel),
                NotificationManager.IMPORTANCE_LOW
        );
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(channel);

        // Missing extras fall back to an empty name and 0 players.
        String name = intent != null ? intent.getStringExtra("name") : null;
        Notification notification = HostingNotifications.build(
                this, name != null ? name : "", intent != null ? intent.getIntExtra("players", 0) : 0
        );
        // The foreground entry is chosen by API level: 34 and up, 29 to 33, and otherwise plain
        // startForeground with notification id 1.
        if (Build.VERSION.SDK_INT >= 34) ContentCaptureHelper.startForegroundSpecialUse(this, notification);
        else if (Build.VERSION.SDK_INT >= 29) ContentCaptureHelper.startForegroundDefault(this, notification);
        else startForeground(1, notification);
        running = true;

        // Only the first start acquires locks; later starts just refresh the notification. Both
        // locks are not reference-counted, so one release frees each however many times it was
        // acquired.
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "interchange:hosting");
            wl.setReferenceCounted(false);
            wl.acquire();
            wakeLock = wl;

            // Low-latency Wi-Fi mode exists from API 29; older devices fall back to
            // high-performance mode.
            int mode = Build.VERSION.SDK_INT >= 29 ? WifiManager.WIFI_MODE_FULL_LOW_LATENCY : WifiManager.WIFI_MODE_FULL_HIGH_PERF;
            WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
            WifiManager.WifiLock wfl = wm.createWifiLock(mode, "interchange:hosting");
            wfl.setReferenceCounted(false);
            wfl.acquire();
            wifiLock = wfl;
        }
        // Not sticky: if the system kills the process, the service is not recreated with a null
        // intent.
        return START_NOT_STICKY;
    }

    /**
     * Set true only after entering the foreground and false in onDestroy; volatile so other
     * threads see the latest value.
     */
    public static volatile boolean running;
}
