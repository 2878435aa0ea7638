/*
 * Tests the Water group's tools on a paused game's board. aim moves the camera until the fixed
 * screen point (200, 300) lands on a free land cell that does, or does not, border water. tap
 * sends a touch down and up at that point and drains the main looper, and the test then polls the
 * world until the command lands. The inland tap must leave port tiles, the station count and money
 * unchanged. The shore tap must add a company-owned station holding the dock and lower the
 * company's money, and the shipyard click must make a depot facing water.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The Water group's tools on the board (BoardToolTest's harness): a tap with the Dock in hand on
 * the shore builds a dock, a station of the company's own, and charges for it; a
 * tap on land away from the water builds nothing. The Shipyard kind (through the board's tool
 * controller) builds a yard on another shore cell, facing the water.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, manifest = Config.NONE)
public class WaterToolTest {
    /**
     * Cells off the strict bounds, water cells and blocked cells are never candidates, whatever
     * wanted asks for.
     */
    static boolean shore(WorldMap world, int x, int y, boolean wanted) {
        if (!world.isStrictlyInBounds(x, y) || world.isEmptyBlock(x, y) || MapOps.isBlocked(world, world.toIndex(x, y))) {
            return false;
        }
        // water ends true if any of the four neighbours is water, so wanted false asks for land
        // with no water on any side.
        boolean water = false;
        for (int side = 0; side < 4; side++) {
            int nx = x + WorldRules.DX[side];
            int ny = y + WorldRules.DY[side];
            // A neighbour outside the strict bounds counts as dry, so water lying only beyond the
            // map's edge does not make a shore.
            water |= world.isStrictlyInBounds(nx, ny) && world.isEmptyBlock(nx, ny);
        }
        return water == wanted;
    }

    // Puts the camera over a free land cell that is (or, wanted false, is not) beside the water.
    static int aim(WorldMap world, BoardToolTest.BoardActivity a, boolean wanted) {
        // Returns the first matching cell, or -1 when no camera position from 4 to 59 in each axis
        // hits one. The camera stays where the match was found, so the next tap at (200, 300) hits
        // that same cell.
        for (int y = 4; y < 60; y++) {
            for (int x = 4; x < 60; x++) {
                BoardToolTest.camera.cameraX = x;
                BoardToolTest.camera.cameraY = y;
                SubPixelBounds hit = BoardToolTest.camera.hitTest(world, 200f, 300f, a.view.getWidth(), a.view.getHeight());
                if (hit != null && shore(world, hit.getTileX(), hit.getTileY(), wanted)) {
                    return world.toIndex(hit.getTileX(), hit.getTileY());
                }
            }
        }
        return -1;
    }

    static void tap(BoardToolTest.BoardActivity a) {
        long t = SystemClock.uptimeMillis();
        // Both events share downTime t and the same point, so the view sees a short tap rather
        // than a drag.
        a.view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200f, 300f, 0));
        a.view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 200f, 300f, 0));
        // Idling the main looper runs the click handling before tap returns.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aTapWithTheDockBuildsByTheWaterOnly() throws InterruptedException {
        WorldMap world = BoardToolTest.newWorld();
        FrameSyncer game = new FrameSyncer(() -> world, null);
        game.paused = true;
        try {
            ToolController tools = BoardToolTest.board(game, world);
            BoardToolTest.BoardActivity a = Robolectric.buildActivity(BoardToolTest.BoardActivity.class).setup().get();
            BoardToolTest.layout(a);
            tools.toolType.setValue(MapPick.Dock);
            StreamState company = (StreamState) ListLookup.getOrNull(game.index, world.companies);
            assertNotNull(company);

            // Away from the water: nothing is built and nothing charged.
            int inland = aim(world, a, false);
            assertTrue("some land lies inland", inland >= 0);
            long money = company.baseTime;
            int stations = world.stations.size();
            tap(a);
            // A fixed wait, because this check expects nothing to happen and there is no change to
            // poll for.
            Thread.sleep(300L);
            assertFalse(world.portTiles.containsKey(inland));
            assertEquals(stations, world.stations.size());
            assertEquals(money, company.baseTime);

            int cell = aim(world, a, true);
            assertTrue("some land lies by the water", cell >= 0);
            tap(a);
            // The build lands asynchronously, so this polls up to 200 times at 10 ms, about two
            // seconds.
            for (int i = 0; i < 200 && !world.portTiles.containsKey(cell); i++) {
                Thread.sleep(10L);
            }
            // The new station takes the next index, which is the count recorded before the inland
            // tap.
            assertEquals(Integer.valueOf(stations), world.portTiles.get(cell));
            CellInfo dock = (CellInfo) world.stations.get(stations);
            assertEquals(game.index, dock.owner);
            assertTrue(dock.docks.contains(cell));
            assertTrue("the dock is charged", company.baseTime < money);

            tools.toolType.setValue(MapPick.Shipyard);
            int yard = aim(world, a, true);
            // The click goes to the tile's centre (+0.5 on each axis) through handleClick rather
            // than a touch, so only the returned cell from aim matters here.
            tools.handleClick(new SubPixelBounds(yard % 64 + 0.5F, yard / 64 + 0.5F, 0.0F, 0.0F));
            for (int i = 0; i < 200 && !world.depotIndex.containsKey(yard); i++) {
                Thread.sleep(10L);
            }
            Depot built = (Depot) world.depots.get((Integer) world.depotIndex.get(yard));
            assertEquals(ShipRules.SHIPYARD, built.state);
            // direction indexes DX and DY, so the neighbour one step that way must be a water
            // cell.
            assertTrue("it faces the water", world.isEmptyBlock(yard % 64 + WorldRules.DX[built.direction], yard / 64 + WorldRules.DY[built.direction]));
        } finally {
            BoardToolTest.stop(game);
        }
    }
}
