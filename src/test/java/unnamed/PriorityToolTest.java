/*
 * Drives the priority road kind end to end on a live board. It finds a view where two screen
 * points on the middle row hit cells a road can join, and has the game's worker build that road.
 * It then picks the kind through the tool bar, drags between the same two points, and waits for
 * the worker to record priorities and take the fee. A save and load round trip must keep the
 * priorities, and the same drag with the lift toggle on must clear them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The Road group's priority road kind on the board of a running game: a drag along the company's
 * road gives its cells priority (crossingPriorities), charged as priority fees, and a saved game
 * keeps them; with lift on the same drag takes the priority away.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PriorityToolTest {
    /**
     * Holds the shared static asset source as it stood when this test instance was made; restore
     * puts it back after each test, so a replacement made during a test does not carry into later
     * ones.
     */
    final ByteSource assets = ResourceFileReader.assets;

    @After
    public void restore() {
        ResourceFileReader.assets = assets;
    }

    @Test
    public void aDragAlongOwnRoadGivesItPriorityAndLiftTakesItAway() throws InterruptedException {
        WorldMap world = BoardToolBarTest.newWorld();
        FrameSyncer game = BoardToolBarTest.newGame(world);
        try {
            BoardToolBarTest.BoardActivity a = BoardToolBarTest.openBoard();
            LayoutNode root = ((AndroidComposeView) a.view.getChildAt(0)).getRoot();
            float width = root.getWidth();
            float height = root.getHeight();
            float middle = height / 2f;
            Camera look = new Camera(64, 64);
            SubPixelBounds from = null;
            SubPixelBounds to = null;
            search:
            for (int y = 8; y < 56; y += 2) {
                for (int x = 8; x < 56; x += 2) {
                    look.cameraX = x;
                    look.cameraY = y;
                    from = look.hitTest(world, 120f, middle, width, height);
                    to = look.hitTest(world, 170f, middle, width, height);
                    if (from != null && to != null && BoardToolBarTest.builds(from, to)) {
                        BoardToolBarTest.focus.setValue(new Pair2(Float.valueOf(x), Float.valueOf(y)));
                        game.inbox.send(new Road(game.index, from.getTileX(), from.getTileY(), to.getTileX(), to.getTileY(), 0, false, false));
                        break search;
                    }
                    // Cleared on a miss so that, if no view qualifies, the assertion after the
                    // loop fails rather than passing on a stale hit.
                    from = null;
                }
            }
            assertNotNull("some land takes a road", from);
            int start = world.toIndex(from.getTileX(), from.getTileY());
            int end = world.toIndex(to.getTileX(), to.getTileY());
            // The road is built on the game's worker thread, so this polls up to 200 times at 10
            // ms, about 2 seconds, until both end cells hold road.
            for (int i = 0; i < 200 && (world.roads[start] == 0 || world.roads[end] == 0); i++) {
                Thread.sleep(10L);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
            StreamState company = (StreamState) world.companies.get(game.index);
            long money = company.baseTime;

            // Road, the bar's third button; its eighth tap puts the priority road, its last kind, in hand.
            float d = a.getResources().getDisplayMetrics().density;
            // Top of a 424 dp span centred in the board's height; the bar's tap points are dp
            // offsets from it, scaled by density.
            float top = (height - 424f * d) / 2f;
            for (int i = 0; i < 8; i++) {
                LandToolTest.tap(a, width - 20f * d, top + 152f * d);
            }
            // The drag runs between the same two screen points that were hit-tested, so it follows
            // the road just built.
            LiftToolTest.drag(a, 120f, 170f, middle);
            for (int i = 0; i < 200 && (company.baseTime == money || !world.crossingPriorities.containsKey(end)); i++) {
                Thread.sleep(10L);
            }
            assertEquals(game.index, world.crossingPriorities.get(start));
            assertEquals(game.index, world.crossingPriorities.get(end));
            assertTrue("the fee is taken", company.baseTime < money);
            // The change in money is negative, and the ledger entry at index 7 must hold exactly
            // that same amount.
            assertEquals(company.baseTime - money, company.ledger[7]);
            WorldMap loaded = FrameSender.loadPack(SaveCodec.saveGame(world, 4), PackManager::find);
            assertEquals(world.crossingPriorities, loaded.crossingPriorities);

            LayoutNode name = ChatPanelTest.find(root, "Priority road");
            assertNotNull(name);
            LayoutNode lift = (LayoutNode) name.getParent().getChildren().get(1);
            // localToRoot packs the x offset's float bits in the high 32 bits and y's in the low
            // 32; the tap lands at the toggle's centre.
            long at = lift.outerCoordinator.localToRoot(0L);
            LandToolTest.tap(a, Float.intBitsToFloat((int) (at >> 32)) + lift.getWidth() / 2f, Float.intBitsToFloat((int) at) + lift.getHeight() / 2f);
            LiftToolTest.drag(a, 120f, 170f, middle);
            for (int i = 0; i < 200 && !world.crossingPriorities.isEmpty(); i++) {
                Thread.sleep(10L);
            }
            assertTrue("lift takes the priority away", world.crossingPriorities.isEmpty());
        } finally {
            // Runs pending main-thread work before the game is deactivated and its runner thread
            // is interrupted and joined for up to 5 seconds.
            shadowOf(Looper.getMainLooper()).idle();
            game.setActive(false);
            game.getRunner().thread.interrupt();
            game.getRunner().thread.join(5000L);
        }
    }
}
