/*
 * Drives the garage tool through a running board and checks that taking up road keeps a garage's
 * door cell road. The first test hunts for a camera position whose tap point lands on buildable
 * land beside road, taps Road, the garage kind and the board, then waits for the depot and the
 * charge. The second applies road, garage and removal actions straight to a world.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The Road group's garage (MapPick.Site, ToolController case 14): picked from the group's kinds at
 * the board's foot, a tap on free level land beside a town's road builds the company's garage there,
 * its door onto the road, paid from the company's money.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GarageToolTest {
    @Test
    public void theGarageKindBuildsAGarageFacingTheRoadBesideIt() throws InterruptedException {
        WorldMap world = BoardToolBarTest.newWorld();
        FrameSyncer game = BoardToolBarTest.newGame(world);
        try {
            BoardToolBarTest.BoardActivity a = BoardToolBarTest.openBoard();
            LayoutNode root = ((AndroidComposeView) a.view.getChildAt(0)).getRoot();
            float width = root.getWidth();
            float height = root.getHeight();
            float middle = height / 2f;
            // A view whose tapped point falls on free level land beside a road.
            Camera look = new Camera(64, 64);
            // Stays -1 unless the search matches; the label lets the first match leave all three
            // loops at once.
            int cell = -1;
            search:
            for (int y = 4; y < 60; y++) {
                for (int x = 4; x < 60; x++) {
                    look.cameraX = x;
                    look.cameraY = y;
                    SubPixelBounds hit = look.hitTest(world, 150f, middle, width, height);
                    if (hit == null) {
                        continue;
                    }
                    int cx = hit.getTileX();
                    int cy = hit.getTileY();
                    int at = world.toIndex(cx, cy);
                    // A candidate must be in bounds, not empty, uniform and not blocked before its
                    // four neighbours are checked for road.
                    if (!world.isStrictlyInBounds(cx, cy) || world.isEmptyBlock(cx, cy) || !world.isUniformBlock(cx, cy) || MapOps.isBlocked(world, at)) {
                        continue;
                    }
                    for (int side = 0; side < 4; side++) {
                        if (world.isStrictlyInBounds(cx + WorldRules.DX[side], cy + WorldRules.DY[side])
                                && world.roads[world.toIndex(cx + WorldRules.DX[side], cy + WorldRules.DY[side])] != 0) {
                            // The camera position that produced this hit goes into the board's
                            // focus before the later tap at the same screen point.
                            BoardToolBarTest.focus.setValue(new Pair2(Float.valueOf(x), Float.valueOf(y)));
                            cell = at;
                            break search;
                        }
                    }
                }
            }
            assertTrue("some level land beside a road", cell >= 0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
            StreamState company = (StreamState) world.companies.get(0);
            // The company's money is read from baseTime, and the wait below watches it change.
            long money = company.baseTime;

            float d = a.getResources().getDisplayMetrics().density;
            // The tool bar is taken as 424 dp tall and centred vertically; Road sits 152 dp below
            // its top, 20 dp in from the right.
            float top = (height - 424f * d) / 2f;
            // Road, the bar's third button; its seven kinds in a row of equal shares, 4 apart: Garage is the third.
            LandToolTest.tap(a, width - 20f * d, top + 152f * d);
            // Example: a 400 px board at density 1 gives share (400 - 96) / 7 ≈ 43.4, so the third
            // kind's centre is 4 + 2 × 47.4 + 21.7 ≈ 120.6 px across.
            float share = (width - 64f * d - 8f * d - 24f * d) / 7f;
            LandToolTest.tap(a, 4f * d + 2f * (share + 4f * d) + share / 2f, height - 32f * d);
            LandToolTest.tap(a, 150f, middle);
            // Polls for up to 2 s (200 × 10 ms), stopping once a depot sits at the cell and the
            // money has moved.
            for (int i = 0; i < 200 && (!world.depotIndex.containsKey(cell) || company.baseTime == money); i++) {
                Thread.sleep(10L);
            }
            Depot garage = (Depot) world.depots.get(((Number) MapKit.getValue(cell, world.depotIndex)).intValue());
            assertEquals(RoadRules.GARAGE, garage.state);
            assertEquals(0, garage.owner);
            // The cell is read back as column cell % 64 and row cell / 64, then stepped once in
            // the garage's direction to reach its door.
            int door = world.toIndex(cell % 64 + WorldRules.DX[garage.direction], cell / 64 + WorldRules.DY[garage.direction]);
            assertTrue("its door opens onto the road", world.roads[door] != 0);
            assertTrue("the garage is paid", company.baseTime < money);
        } finally {
            shadowOf(Looper.getMainLooper()).idle();
            game.setActive(false);
            game.getRunner().thread.interrupt();
            game.getRunner().thread.join(5000L);
        }
    }

    // Taking up the company's road along a path that runs into its garage leaves the garage's door road.
    @Test
    public void removingARoadUpToTheGarageKeepsItsDoor() {
        WorldMap world = BoardToolTest.newWorld();
        for (int y = 4; y < 60; y++) {
            for (int x = 4; x < 58; x++) {
                // x stops at 57, so the garage cell x + 2 stays inside the map.
                world.apply(new Road(0, x, y, x + 1, y, 0, false, false));
                if (world.roads[world.toIndex(x + 1, y)] == 0) {
                    continue;
                }
                world.apply(new RoadDepotAction(0, x + 2, y, 0));
                int garage = world.toIndex(x + 2, y);
                if (!world.depotIndex.containsKey(garage)) {
                    continue;
                }
                // The same road action with its first flag set takes up the road from x through
                // the garage cell.
                world.apply(new Road(0, x, y, x + 2, y, 0, true, false));
                assertTrue("the garage keeps its road", world.roads[garage] != 0);
                return;
            }
        }
        // Reached only if no spot took both a road and a garage.
        throw new AssertionError("no land takes a road and a garage");
    }
}
