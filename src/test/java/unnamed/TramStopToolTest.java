package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The Road group's Tram kind (ToolController with it in hand, as the board makes it): a click on
 * a road without tram rails builds no stop; a drag with the Tram rails kind along that road lays
 * rails on it, and a click there then builds a tram stop, charged.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, manifest = Config.NONE)
public class TramStopToolTest {
    @Test
    public void tramRailsGoOntoARoadAndATramStopBuildsThere() throws InterruptedException {
        WorldMap world = BoardToolTest.newWorld();
        FrameSyncer game = new FrameSyncer(() -> world, null);
        game.paused = true;
        try {
            ToolController tools = BoardOverlay.boardTools(game, world, new Camera(64, 64));
            StreamState company = (StreamState) ListLookup.getOrNull(game.index, world.companies);
            // A straight road of the company's, on land that takes one (tried on a world made alike).
            int x = 4;
            int y = 4;
            while (!BoardToolTest.builds(new SubPixelBounds(x, y, 0.0F, 0.0F), new SubPixelBounds(x + 4, y, 0.0F, 0.0F))) {
                x = x < 52 ? x + 1 : 4;
                y = x == 4 ? y + 1 : y;
            }
            world.apply(new Road(game.index, x, y, x + 4, y, 0, false, false));
            int plain = world.toIndex(x + 2, y);
            tools.toolType.setValue(MapPick.Tram);
            tools.handleClick(new SubPixelBounds(x + 2.5F, y + 0.5F, 0.0F, 0.0F));
            tools.toolType.setValue(MapPick.TramRails);
            tools.startPoint = new SubPixelBounds(x + 0.5F, y + 0.5F, 0.0F, 0.0F);
            tools.updatePreview(new SubPixelBounds(x + 4.5F, y + 0.5F, 0.0F, 0.0F));
            ToolController.finishDrag(null, null, new boolean[1], StateFactory.mutableStateOf(tools), null, null);
            for (int i = 0; i < 200 && (world.roadTypes[plain] & RoadRules.TRAM) == 0; i++) {
                Thread.sleep(10L);
            }
            assertTrue("tram rails on the road", (world.roadTypes[plain] & RoadRules.TRAM) != 0);
            assertFalse("no stop without rails", world.stationIndex.containsKey(plain));
            long money = company.baseTime;
            tools.toolType.setValue(MapPick.Tram);
            tools.handleClick(new SubPixelBounds(x + 2.5F, y + 0.5F, 0.0F, 0.0F));
            for (int i = 0; i < 200 && !world.stationIndex.containsKey(plain); i++) {
                Thread.sleep(10L);
            }
            assertTrue(TerrainRules.isTramStop(world, plain));
            assertEquals(game.index, ((Station) world.stations.get((Integer) world.stationIndex.get(plain))).owner);
            assertTrue("the stop is charged", company.baseTime < money);
        } finally {
            BoardToolTest.stop(game);
        }
    }
}
