/*
 * Starts a paused host game with its server on this machine, joins it as player Bea through the
 * join screen's code, and requests a depot from a second game built on the joined copy and its
 * connection. The test then polls both worlds until each has a depot at the action's cell; the
 * finally block shuts down the player, connection, server and host in turn.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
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
 * A joined player's build action goes to the host over the wire and comes back to every player:
 * the host's world and the player's copy both get the depot.
 */
@RunWith(RobolectricTestRunner.class)
public class HostedBuildTest {
    @Test
    public void joinedPlayersDepotIsBuiltOnBothSides() throws Exception {
        ResourceFileReader.assets = new MultiStore(RuntimeEnvironment.getApplication(), (byte) 22);
        // Cleared in the finally block so the address does not carry into later tests.
        System.setProperty("interchange.discovery.address", "127.0.0.1");
        WorldMap world = newWorld();
        FrameSyncer game = new FrameSyncer(() -> world, null);
        // Paused, the host still runs frames and applies actions, but its days stand still.
        game.paused = true;
        InterchangeServer server = new InterchangeServer(game, "Lakeshore", "key", "Host", game.index,
                new OpenToPlayersJob.PackZipper(), 45699);
        server.start();
        FrameSyncer player = null;
        Connection connection = null;
        try {
            StateHolder joining = StateFactory.mutableStateOf(Boolean.FALSE);
            StateHolder error = StateFactory.mutableStateOf(null);
            AtomicReference joined = new AtomicReference();
            // Keeps the connection and joined world for the checks after the wait.
            ComposeFunction onJoined = (link, joinedWorld) -> {
                joined.set(new Object[]{link, joinedWorld});
                return Unit.INSTANCE;
            };
            ConnectionScreens.join("127.0.0.1", ConnectionScreens.PORT, "key", "Bea", joining, error, onJoined);
            long end = System.currentTimeMillis() + 70000L;
            // Polls for up to 70 s while the joining flag holds, idling the main looper so tasks
            // the join posts there get run.
            while (((Boolean) joining.getValue()).booleanValue() && System.currentTimeMillis() < end) {
                Thread.sleep(50L);
                shadowOf(Looper.getMainLooper()).idle();
            }
            shadowOf(Looper.getMainLooper()).idle();
            Object[] result = (Object[]) joined.get();
            assertNotNull("the join went through", result);
            connection = (Connection) result[0];
            WorldMap copy = (WorldMap) result[1];
            int company = connection.getLocalPlayer();
            // The spot is found on a separate world, so the host's world stays unbuilt until the
            // action comes through.
            DepotAction depot = findDepot(company);
            assertNotNull("a depot fits somewhere", depot);
            player = new FrameSyncer(() -> copy, connection);
            int hostBefore = world.depots.size();
            player.request(depot);
            end = System.currentTimeMillis() + 30000L;
            // The action must reach the host and come back to the player, so the test waits up to
            // 30 s for the depot on both sides.
            while (System.currentTimeMillis() < end && !(hasDepot(game, depot) && hasDepot(player, depot))) {
                Thread.sleep(50L);
            }
            assertTrue("the host built it", hasDepot(game, depot));
            assertTrue("the player's copy built it", hasDepot(player, depot));
            assertTrue(world.depots.size() > hostBefore);
        } finally {
            if (player != null) {
                player.setActive(false);
            }
            if (connection != null) {
                connection.close();
            }
            server.stop();
            game.setActive(false);
            System.clearProperty("interchange.discovery.address");
        }
    }

    private static WorldMap newWorld() throws PackException {
        ArrayList packs = new ArrayList();
        packs.add(PackLoader.getBasePack());
        return new WorldMap(new GridSize(64, 64, 5L, 1950, Region2.MIXED, 1, 3, 2, 0), PackSet.build(packs), true);
    }

    // Tries the depot on a world made alike, with the player's company, until one gets built.
    private static DepotAction findDepot(int company) throws PackException {
        // Built from the same settings and base pack as the host's world; the join lets the depot
        // be tried as the player's company.
        WorldMap scratch = newWorld();
        scratch.applyCommand(new JoinAction(company, ""));
        for (int y = 2; y < 62; y++) {
            for (int x = 2; x < 62; x++) {
                int before = scratch.depots.size();
                DepotAction depot = new DepotAction(company, x, y, 0, 0);
                scratch.applyCommand(depot);
                // A depot counts only when the list grew; the first such action is returned, or
                // null after scanning 2 to 61 both ways.
                if (scratch.depots.size() > before) {
                    return depot;
                }
            }
        }
        return null;
    }

    private static boolean hasDepot(FrameSyncer side, DepotAction depot) {
        LockstepSync state = side.state;
        // A side whose state is not yet set has no world to look in.
        if (state == null) {
            return false;
        }
        WorldMap world = state.world;
        return world.depotIndex.containsKey(world.toIndex(depot.x, depot.y));
    }
}
