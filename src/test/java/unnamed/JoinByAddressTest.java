package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The players screen's join (ConnectionScreens.join): a game opened to players on this machine is
 * joined by address with its key; the joining player gets the connection, a company and the
 * host's world. A wrong key is turned away and says so.
 */
@RunWith(RobolectricTestRunner.class)
public class JoinByAddressTest {
    @Test
    public void joinsAHostedGameWithItsKey() throws Exception {
        ResourceFileReader.assets = new MultiStore(RuntimeEnvironment.getApplication(), (byte) 22);
        // The host's announcements stay on this machine.
        System.setProperty("interchange.discovery.address", "127.0.0.1");
        ArrayList packs = new ArrayList();
        packs.add(PackLoader.getBasePack());
        WorldMap world = new WorldMap(new GridSize(64, 64, 5L, 1950, Region2.MIXED, 1, 3, 2, 0), PackSet.build(packs), false);
        FrameSyncer game = new FrameSyncer(() -> world, null);
        InterchangeServer server = new InterchangeServer(game, "Lakeshore", "key", "Host", game.index,
                new OpenToPlayersJob.PackZipper(), 45699);
        server.start();
        try {
            StateHolder joining = StateFactory.mutableStateOf(Boolean.FALSE);
            StateHolder error = StateFactory.mutableStateOf(null);
            AtomicReference joined = new AtomicReference();
            ComposeFunction onJoined = (connection, joinedWorld) -> {
                joined.set(new Object[]{connection, joinedWorld});
                return Unit.INSTANCE;
            };

            ConnectionScreens.join("127.0.0.1", ConnectionScreens.PORT, "wrong", "Bea", joining, error, onJoined);
            await(joining);
            assertNotNull("a wrong key is turned away", error.getValue());
            assertNull(joined.get());

            ConnectionScreens.join("127.0.0.1", ConnectionScreens.PORT, "key", "Bea", joining, error, onJoined);
            await(joining);
            assertNull((String) error.getValue(), error.getValue());
            Object[] result = (Object[]) joined.get();
            assertNotNull("the join went through", result);
            // The host's world runs on while the test looks, so the copy is compared by its towns.
            WorldMap copy = (WorldMap) result[1];
            assertEquals(world.towns.size(), copy.towns.size());
            for (int i = 0; i < world.towns.size(); i++) {
                assertEquals(((Town) world.towns.get(i)).name, ((Town) copy.towns.get(i)).name);
            }
            assertTrue("the player was given a company", ((Connection) result[0]).getLocalPlayer() >= 0);
            ((Connection) result[0]).close();
        } finally {
            server.stop();
            game.setActive(false);
            System.clearProperty("interchange.discovery.address");
        }
    }

    // The join runs on its own thread and hands its result to the main thread.
    private static void await(StateHolder joining) throws InterruptedException {
        long end = System.currentTimeMillis() + 70000L;
        while (((Boolean) joining.getValue()).booleanValue() && System.currentTimeMillis() < end) {
            Thread.sleep(50L);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
