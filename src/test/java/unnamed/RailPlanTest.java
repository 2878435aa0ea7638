package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The Rail plan (MapPick.Rail, the Rail group's first kind): a drag on the board with it in hand
 * lays the company's track from the cell under the press to the cell under the release
 * (ToolController, BoardHelpers.buildPlan, the world's TrackAction); and a piece as the track's
 * shape, as the rivals' code sends it, lays a run of that piece, a diagonal alternating it with its
 * partner curve.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, manifest = Config.NONE)
public class RailPlanTest {
    static WorldMap newWorld() {
        return new WorldMap(new GridSize(64, 64, 3L, 1950, Region2.MIXED, 1, 3, 2, 0), new Callbacks(new ArrayList()), true);
    }

    // A cell from which track of shape reaches (x + dx, y + dy) whole, on a world made alike.
    static int[] site(int slot, int dx, int dy, int shape, int[] lastBits) {
        for (int y = 8; y < 56; y += 2) {
            for (int x = 8; x < 56; x += 2) {
                WorldMap scratch = newWorld();
                scratch.apply(new TrackAction(slot, x, y, x + dx, y + dy, shape, false, 0, 0));
                if (scratch.getTrackBits(x, y) != 0 && scratch.getTrackBits(x + dx, y + dy) == lastBits[0]) {
                    return new int[] {x, y};
                }
            }
        }
        return null;
    }

    @Test
    public void aDragWithTheRailPlanLaysTheCompanysTrack() throws InterruptedException {
        WorldMap world = newWorld();
        FrameSyncer game = new FrameSyncer(() -> world, null);
        game.paused = true;
        try {
            int slot = game.index;
            int[] at = site(slot, 3, 0, 0, new int[] {1});
            assertTrue("some land takes the track", at != null);
            int x = at[0];
            int y = at[1];
            ToolController tools = BoardOverlay.boardTools(game, world, new Camera(64, 64));
            tools.toolType.setValue(MapPick.Rail);
            tools.startPoint = new SubPixelBounds(x + 0.5F, y + 0.5F, 0.0F, 0.0F);
            tools.updatePreview(new SubPixelBounds(x + 3.5F, y + 0.5F, 0.0F, 0.0F));
            boolean[] flags = new boolean[1];
            ToolController.finishDrag(null, null, flags, StateFactory.mutableStateOf(tools), null, null);
            assertTrue("the drag sent the plan", flags[0]);
            for (int i = 0; i < 200 && world.getTrackBits(x + 3, y) == 0; i++) {
                Thread.sleep(10L);
            }
            for (int cell = x; cell <= x + 3; cell++) {
                assertEquals(1, world.getTrackBits(cell, y));
                assertEquals(slot, world.owners[world.toIndex(cell, y)]);
            }
        } finally {
            // The main recomposer posts one flush for the tool's state writes: it runs before the test ends.
            ShadowLooper.idleMainLooper();
            game.setActive(false);
            game.getRunner().thread.interrupt();
            game.getRunner().thread.join(5000L);
        }
    }

    @Test
    public void aCurveAsShapeLaysItsDiagonalWithThePartnerCurveBetween() {
        WorldMap world = newWorld();
        int slot = 0;
        int[] at = site(slot, 2, 2, 8, new int[] {8});
        assertTrue("some land takes the diagonal", at != null);
        int x = at[0];
        int y = at[1];
        world.apply(new TrackAction(slot, x, y, x + 2, y + 2, 8, false, 0, 0));
        int[] bits = {world.getTrackBits(x, y), world.getTrackBits(x + 1, y), world.getTrackBits(x + 1, y + 1),
                world.getTrackBits(x + 2, y + 1), world.getTrackBits(x + 2, y + 2), world.getTrackBits(x, y + 1)};
        assertArrayEquals(new int[] {8, 16, 8, 16, 8, 0}, bits);
    }
}
