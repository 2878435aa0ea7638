/*
 * Drives the board's Remove tool by touch against a live game whose world runs on its own runner
 * thread. It finds a camera spot where two screen points on the middle row, x 120 and x 170, hit
 * tiles a road can join, lays that road through the game's inbox and waits for it, then taps the
 * bar button and drags between the same points. Both end cells must lose their road and the
 * company's cash must drop, and the finally block stops the runner thread whatever the outcome.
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The bar's Remove button on the board of a running game: a drag over the company's own road takes
 * it up (the drag's ClearArea, each cell torn down as the bulldozer does it), and charges for it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemoveToolTest {
    @Test
    public void aDragWithRemoveTakesUpTheCompanysRoad() throws InterruptedException {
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
            // Camera positions step by two cells from 8 to 54 on each axis, so the search stays
            // clear of the 64-cell map's edges.
            search:
            for (int y = 8; y < 56; y += 2) {
                for (int x = 8; x < 56; x += 2) {
                    look.cameraX = x;
                    look.cameraY = y;
                    from = look.hitTest(world, 120f, middle, width, height);
                    to = look.hitTest(world, 170f, middle, width, height);
                    if (from != null && to != null && BoardToolBarTest.builds(from, to)) {
                        BoardToolBarTest.focus.setValue(new Pair2(Float.valueOf(x), Float.valueOf(y)));
                        break search;
                    }
                    // Resetting from on a miss makes the assertion below fail if no position fits,
                    // instead of passing on a leftover hit.
                    from = null;
                }
            }
            assertNotNull("some land takes a road", from);
            // Lets the main looper apply the new focus before any taps land.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
            int start = world.toIndex(from.getTileX(), from.getTileY());
            int end = world.toIndex(to.getTileX(), to.getTileY());
            game.inbox.send(new Road(game.index, from.getTileX(), from.getTileY(), to.getTileX(), to.getTileY(), 0, false, false));
            // The road is applied on the game's thread, so this polls up to 200 times 10 ms, about
            // two seconds, until both end cells have it.
            for (int i = 0; i < 200 && (world.roads[start] == 0 || world.roads[end] == 0); i++) {
                Thread.sleep(10L);
            }
            assertTrue("the company's road", world.roads[start] != 0 && world.roads[end] != 0);
            StreamState company = (StreamState) world.companies.get(game.index);
            // Read after the road is down, so only the removal's charge can lower it.
            long before = company.baseTime;

            // Remove is the bar's last button: 4 + 6 * 60 + 28 from the bar's top.
            float d = a.getResources().getDisplayMetrics().density;
            // The bar is 424 dp tall and centred vertically; at density 1 and a height of 800 px
            // its top is at 188 and the tap lands at 580.
            float top = (height - 424f * d) / 2f;
            long t = SystemClock.uptimeMillis();
            BoardToolBarTest.touch(a, MotionEvent.ACTION_DOWN, t, t, width - 20f * d, top + 392f * d);
            BoardToolBarTest.touch(a, MotionEvent.ACTION_UP, t, t + 50, width - 20f * d, top + 392f * d);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
            t = SystemClock.uptimeMillis();
            BoardToolBarTest.touch(a, MotionEvent.ACTION_DOWN, t, t, 120f, middle);
            for (int i = 1; i <= 4; i++) {
                // Four moves of 12.5 px reach 132.5, 145, 157.5 and 170, so the drag ends where
                // the road's end tile was found.
                BoardToolBarTest.touch(a, MotionEvent.ACTION_MOVE, t, t + 10 * i, 120f + 12.5f * i, middle);
            }
            BoardToolBarTest.touch(a, MotionEvent.ACTION_UP, t, t + 60, 170f, middle);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
            for (int i = 0; i < 200 && (world.roads[start] != 0 || world.roads[end] != 0); i++) {
                Thread.sleep(10L);
            }
            assertEquals(0, world.roads[start]);
            assertEquals(0, world.roads[end]);
            assertTrue("removing cost money", company.baseTime < before);
        } finally {
            // Drains pending main-looper work, then deactivates the game and interrupts and joins
            // its runner thread, waiting at most five seconds.
            shadowOf(Looper.getMainLooper()).idle();
            game.setActive(false);
            game.getRunner().thread.interrupt();
            game.getRunner().thread.join(5000L);
        }
    }
}
