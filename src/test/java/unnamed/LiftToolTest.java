/*
 * Drives the board of a running game through touches: it searches camera positions for one where
 * two screen points 50 px apart at mid-height hit land that BoardToolBarTest.builds accepts,
 * centres the board there, picks Road from the toolbar and drags to lay a road, then taps the lift
 * button beside the kind's name and drags again. World changes come through the game's worker
 * thread, so each result is polled with short sleeps rather than asserted at once. The finally
 * block idles the looper, stops the game and joins its runner thread so the worker does not
 * outlive the test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The lift toggle beside the name of the kind in hand (the first commit's tool row): with Road in
 * hand a drag lays a road; with lift on, the same drag takes it up again, paid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiftToolTest {
    /**
     * Sends a down at from, four moves at quarter steps and an up at to, all at height y; for 120
     * to 170 the moves land at 132.5, 145, 157.5 and 170 at t+10 to t+40 ms, with the up at t+60.
     * The looper then runs 60 ms so the gesture's work is done.
     */
    static void drag(BoardToolBarTest.BoardActivity a, float from, float to, float y) {
        long t = SystemClock.uptimeMillis();
        BoardToolBarTest.touch(a, MotionEvent.ACTION_DOWN, t, t, from, y);
        for (int i = 1; i <= 4; i++) {
            BoardToolBarTest.touch(a, MotionEvent.ACTION_MOVE, t, t + 10 * i, from + (to - from) * i / 4f, y);
        }
        BoardToolBarTest.touch(a, MotionEvent.ACTION_UP, t, t + 60, to, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
    }

    @Test
    public void withLiftOnTheRoadDragTakesTheRoadUp() throws InterruptedException {
        WorldMap world = BoardToolBarTest.newWorld();
        FrameSyncer game = BoardToolBarTest.newGame(world);
        try {
            BoardToolBarTest.BoardActivity a = BoardToolBarTest.openBoard();
            AndroidComposeView view = (AndroidComposeView) a.view.getChildAt(0);
            LayoutNode root = view.getRoot();
            float width = root.getWidth();
            float height = root.getHeight();
            float middle = height / 2f;
            Camera look = new Camera(64, 64);
            SubPixelBounds from = null;
            SubPixelBounds to = null;
            // The label lets break leave both loops at the first match.
            search:
            for (int y = 8; y < 56; y += 2) {
                for (int x = 8; x < 56; x += 2) {
                    look.cameraX = x;
                    look.cameraY = y;
                    from = look.hitTest(world, 120f, middle, width, height);
                    to = look.hitTest(world, 170f, middle, width, height);
                    if (from != null && to != null && BoardToolBarTest.builds(from, to)) {
                        // Centres the board's camera where look was placed, so the board's hit at
                        // 120 and 170 px matches the tiles just found.
                        BoardToolBarTest.focus.setValue(new Pair2(Float.valueOf(x), Float.valueOf(y)));
                        break search;
                    }
                    // Reset so that a search with no match ends with from null and fails the
                    // assertion below; to is read only when from is set.
                    from = null;
                }
            }
            assertNotNull("some land takes a road", from);
            // Lets the board redraw at the new focus before any touch lands on it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
            // Tile indices of both drag ends, read back from world.roads to see the road appear
            // and go.
            int start = world.toIndex(from.getTileX(), from.getTileY());
            int end = world.toIndex(to.getTileX(), to.getTileY());
            StreamState company = (StreamState) world.companies.get(0);

            // Road, the bar's third button.
            float d = a.getResources().getDisplayMetrics().density;
            // The bar is 424 dp tall and centred vertically; d turns dp into pixels, and Road's
            // button sits 152 dp below the bar's top and 20 dp in from the right edge.
            float top = (height - 424f * d) / 2f;
            LandToolTest.tap(a, width - 20f * d, top + 152f * d);
            drag(a, 120f, 170f, middle);
            // Waits up to 200 × 10 ms, 2 s, for the worker to lay both ends.
            for (int i = 0; i < 200 && (world.roads[start] == 0 || world.roads[end] == 0); i++) {
                Thread.sleep(10L);
            }
            assertTrue("the road is laid", world.roads[start] != 0 && world.roads[end] != 0);
            // Taken after the road is laid, so the later comparison measures only what taking it
            // up cost.
            long money = company.baseTime;

            // The lift button follows the kind's name in its row.
            LayoutNode name = ChatPanelTest.find(root, "Road");
            assertNotNull(name);
            LayoutNode row = name.getParent();
            // The row holds the name and the lift button only; the button is the second child.
            assertEquals(2, row.getChildren().size());
            LayoutNode lift = (LayoutNode) row.getChildren().get(1);
            long at = lift.outerCoordinator.localToRoot(0L);
            // localToRoot packs the root position as two float bit patterns, x in the high 32 bits
            // and y in the low 32 bits; the tap lands at the lift node's centre.
            LandToolTest.tap(a, Float.intBitsToFloat((int) (at >> 32)) + lift.getWidth() / 2f, Float.intBitsToFloat((int) at) + lift.getHeight() / 2f);
            drag(a, 120f, 170f, middle);
            // Waits until both ends are cleared or 2 s pass.
            for (int i = 0; i < 200 && (world.roads[start] != 0 || world.roads[end] != 0); i++) {
                Thread.sleep(10L);
            }
            assertEquals(0, world.roads[start]);
            assertEquals(0, world.roads[end]);
            assertTrue("taking it up is paid", company.baseTime < money);
        } finally {
            shadowOf(Looper.getMainLooper()).idle();
            game.setActive(false);
            game.getRunner().thread.interrupt();
            game.getRunner().thread.join(5000L);
        }
    }
}
