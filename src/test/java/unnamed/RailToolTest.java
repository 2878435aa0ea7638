package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The board's rail clicks (ToolController.handleClick as BoardOverlay.boardTools makes it): with the
 * depot tool a click beside the company's track places a depot that opens onto that track, whatever
 * part of the cell was clicked; with the station tool a click on the company's straight track places
 * a station there. Both go through the game's worker to the world.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, manifest = Config.NONE)
public class RailToolTest {
    static WorldMap newWorld() {
        return new WorldMap(new GridSize(64, 64, 3L, 1950, Region2.MIXED, 1, 3, 2, 0), new Callbacks(new ArrayList()), true);
    }

    // Track from (x, y) to (x + 3, y), a depot west of it and a station on it all take, on a world made alike.
    static boolean fits(int slot, int x, int y) {
        WorldMap scratch = newWorld();
        scratch.apply(new TrackAction(slot, x, y, x + 3, y, 0, false, 0, 0));
        if (scratch.getTrackBits(x, y) != 1 || scratch.getTrackBits(x + 3, y) != 1) {
            return false;
        }
        scratch.apply(new DepotAction(slot, x - 1, y, 1, 0));
        scratch.apply(new StationAction(slot, x + 1, y));
        return scratch.depotIndex.containsKey(scratch.toIndex(x - 1, y)) && scratch.stationIndex.containsKey(scratch.toIndex(x + 1, y));
    }

    @Test
    public void clicksWithTheDepotAndStationToolsBuildOnTheCompanysTrack() throws InterruptedException {
        WorldMap world = newWorld();
        FrameSyncer game = new FrameSyncer(() -> world, null);
        game.paused = true;
        try {
            int slot = game.index;
            ToolController tools = BoardOverlay.boardTools(game, world, new Camera(64, 64));
            int x = -1;
            int y = -1;
            search:
            for (int ty = 8; ty < 56; ty += 2) {
                for (int tx = 8; tx < 56; tx += 2) {
                    if (fits(slot, tx, ty)) {
                        x = tx;
                        y = ty;
                        break search;
                    }
                }
            }
            assertTrue("some land takes the track, depot and station", x >= 0);
            game.inbox.send(new TrackAction(slot, x, y, x + 3, y, 0, false, 0, 0));
            for (int i = 0; i < 200 && world.getTrackBits(x + 3, y) == 0; i++) {
                Thread.sleep(10L);
            }
            assertEquals(1, world.getTrackBits(x + 3, y));

            // The click falls in the north of the cell, but the depot faces east, onto the track.
            tools.toolType.setValue(MapPick.Depot);
            tools.handleClick(new SubPixelBounds(x - 1 + 0.5F, y + 0.1F, 0.0F, 0.0F));
            int depotCell = world.toIndex(x - 1, y);
            for (int i = 0; i < 200 && !world.depotIndex.containsKey(depotCell); i++) {
                Thread.sleep(10L);
            }
            Object index = world.depotIndex.get(depotCell);
            assertNotNull("a depot west of the track", index);
            assertEquals(1, ((Depot) world.depots.get(((Number) index).intValue())).direction);
            assertEquals(slot, world.owners[depotCell]);

            tools.toolType.setValue(MapPick.Station);
            tools.handleClick(new SubPixelBounds(x + 1.5F, y + 0.5F, 0.0F, 0.0F));
            int stationCell = world.toIndex(x + 1, y);
            for (int i = 0; i < 200 && !world.stationIndex.containsKey(stationCell); i++) {
                Thread.sleep(10L);
            }
            assertTrue("a station on the track", world.stationIndex.containsKey(stationCell));
        } finally {
            // The main recomposer posts one flush for the tool's state writes: it runs before the test ends.
            ShadowLooper.idleMainLooper();
            game.setActive(false);
            game.getRunner().thread.interrupt();
            game.getRunner().thread.join(5000L);
        }
    }
}
