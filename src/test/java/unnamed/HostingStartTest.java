/*
 * Drives the handler that the activity's setup leaves in DiscoveryState.lifecycleHandler and reads
 * the intent it starts. Robolectric only records that start, so the test runs the service itself
 * from that intent and checks the flag and the notification it leaves.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import com.rm.interchange.HostingService;
import com.rm.interchange.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** MainActivity publishes the hosting switch; a host name starts HostingService, null stops it. */
@RunWith(RobolectricTestRunner.class)
public class HostingStartTest {
    @Test
    public void hostingSwitchStartsAndStopsTheService() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Called after setup, so the activity has already published the handler; the count passed
        // here comes back as the intent's players extra.
        DiscoveryState.lifecycleHandler.invoke("Lakeshore", 2);
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals("Lakeshore", started.getStringExtra("name"));
        assertEquals(2, started.getIntExtra("players", 0));
        // The recorded start is played out by hand, with create and then startCommand, using flags
        // 0 and start id 1.
        ServiceController<HostingService> service =
                Robolectric.buildService(HostingService.class, started).create().startCommand(0, 1);
        assertTrue(HostingService.running);
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        // The running flag is read straight after this call and before destroy, so the null call
        // itself must clear it.
        DiscoveryState.lifecycleHandler.invoke(null, 0);
        assertFalse(HostingService.running);
        assertNotNull(shadowOf(activity.getApplication()).getNextStoppedService());
        // Destroyed last so the service's own teardown runs after every check.
        service.destroy();
    }
}
