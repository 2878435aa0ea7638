package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The Road group's salt depot (ToolController with the SaltDepot kind in hand, as the board makes
 * it): a click on free level land beside a road builds the company's salt depot facing the road,
 * charged; a click on land away from any road builds nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, manifest = Config.NONE)
public class SaltDepotToolTest {
    @Test
    public void aClickBesideARoadBuildsASaltDepot() throws InterruptedException {
        WorldMap world = BoardToolTest.newWorld();
        FrameSyncer game = new FrameSyncer(() -> world, null);
        game.paused = true;
        try {
            ToolController tools = BoardOverlay.boardTools(game, world, new Camera(64, 64));
            tools.toolType.setValue(MapPick.SaltDepot);
            StreamState company = (StreamState) ListLookup.getOrNull(game.index, world.companies);
            // A free level cell with a road on its +x side, and one with no road around.
            int beside = -1;
            int away = -1;
            for (int cell = 0; cell < 64 * 64 && (beside < 0 || away < 0); cell++) {
                int x = cell % 64;
                int y = cell / 64;
                if (x < 2 || y < 2 || x > 60 || y > 60 || world.isEmptyBlock(x, y) || !world.isUniformBlock(x, y) || MapOps.isBlocked(world, cell)) {
                    continue;
                }
                boolean road = false;
                for (int side = 0; side < 4; side++) {
                    road |= world.roads[world.toIndex(x + WorldRules.DX[side], y + WorldRules.DY[side])] != 0;
                }
                if (road && beside < 0) {
                    beside = cell;
                } else if (!road && away < 0) {
                    away = cell;
                }
            }
            assertTrue("some level land lies beside a road", beside >= 0);
            int depots = world.depots.size();
            long money = company.baseTime;
            tools.handleClick(new SubPixelBounds(away % 64 + 0.5F, away / 64 + 0.5F, 0.0F, 0.0F));
            tools.handleClick(new SubPixelBounds(beside % 64 + 0.5F, beside / 64 + 0.5F, 0.0F, 0.0F));
            for (int i = 0; i < 200 && !world.depotIndex.containsKey(beside); i++) {
                Thread.sleep(10L);
            }
            assertEquals("one depot, none away from the roads", depots + 1, world.depots.size());
            Depot salt = (Depot) world.depots.get(depots);
            assertEquals(beside, salt.cell);
            assertEquals(RoadRules.SALT_DEPOT, salt.state);
            assertEquals(game.index, salt.owner);
            int facing = world.toIndex(beside % 64 + WorldRules.DX[salt.direction], beside / 64 + WorldRules.DY[salt.direction]);
            assertTrue("it faces the road", world.roads[facing] != 0);
            assertTrue("the depot is charged", company.baseTime < money);
        } finally {
            BoardToolTest.stop(game);
        }
    }
}
