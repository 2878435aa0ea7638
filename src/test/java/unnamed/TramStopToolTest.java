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
 * the company's road with tram rails builds a tram stop there, charged; a click on a road without
 * rails builds none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, manifest = Config.NONE)
public class TramStopToolTest {
    @Test
    public void aClickOnTramRailsBuildsATramStop() throws InterruptedException {
        WorldMap world = BoardToolTest.newWorld();
        FrameSyncer game = new FrameSyncer(() -> world, null);
        game.paused = true;
        try {
            ToolController tools = BoardOverlay.boardTools(game, world, new Camera(64, 64));
            StreamState company = (StreamState) ListLookup.getOrNull(game.index, world.companies);
            // A straight road with tram rails and one without, where a world made alike takes them.
            int rails = -1;
            int plain = -1;
            for (int y = 4; y < 60 && plain < 0; y++) {
                for (int x = 4; x < 56 && plain < 0; x++) {
                    WorldMap scratch = BoardToolTest.newWorld();
                    scratch.apply(new JoinAction(game.index, "Trams"));
                    scratch.apply(new Road(game.index, x, y, x + 4, y, 0, false, true));
                    if ((scratch.roadTypes[scratch.toIndex(x + 2, y)] & RoadRules.TRAM) == 0) {
                        continue;
                    }
                    if (rails < 0) {
                        world.apply(new Road(game.index, x, y, x + 4, y, 0, false, true));
                        rails = world.toIndex(x + 2, y);
                        y += 3;
                        break;
                    }
                    world.apply(new Road(game.index, x, y, x + 4, y, 0, false, false));
                    if (world.roads[world.toIndex(x + 2, y)] != 0 && (world.roadTypes[world.toIndex(x + 2, y)] & RoadRules.TRAM) == 0) {
                        plain = world.toIndex(x + 2, y);
                    }
                }
            }
            assertTrue("some land takes tram rails and a road", rails >= 0 && plain >= 0);
            long money = company.baseTime;
            tools.toolType.setValue(MapPick.Tram);
            tools.handleClick(new SubPixelBounds(plain % 64 + 0.5F, plain / 64 + 0.5F, 0.0F, 0.0F));
            tools.handleClick(new SubPixelBounds(rails % 64 + 0.5F, rails / 64 + 0.5F, 0.0F, 0.0F));
            for (int i = 0; i < 200 && !world.stationIndex.containsKey(rails); i++) {
                Thread.sleep(10L);
            }
            assertTrue(TerrainRules.isTramStop(world, rails));
            assertFalse("no stop without rails", world.stationIndex.containsKey(plain));
            assertEquals(game.index, ((Station) world.stations.get((Integer) world.stationIndex.get(rails))).owner);
            assertTrue("the stop is charged", company.baseTime < money);
        } finally {
            BoardToolTest.stop(game);
        }
    }
}
