package unnamed;

import static org.junit.Assert.assertEquals;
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
 * The land group's second kind on the board of a running game: a first tap on the Land button puts
 * Clear in hand, a second tap the group's next kind, lowering (BoardHelpers.resetStateTo); a tap on the
 * board then lowers the ground's corner under it, through the game's worker to the world.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LandToolTest {
    static void tap(BoardToolBarTest.BoardActivity a, float x, float y) {
        long t = SystemClock.uptimeMillis();
        BoardToolBarTest.touch(a, MotionEvent.ACTION_DOWN, t, t, x, y);
        BoardToolBarTest.touch(a, MotionEvent.ACTION_UP, t, t + 50, x, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
    }

    @Test
    public void theLandButtonTappedTwiceLowersTheGround() throws InterruptedException {
        WorldMap world = BoardToolBarTest.newWorld();
        FrameSyncer game = BoardToolBarTest.newGame(world);
        try {
            BoardToolBarTest.BoardActivity a = BoardToolBarTest.openBoard();
            LayoutNode root = ((AndroidComposeView) a.view.getChildAt(0)).getRoot();
            float width = root.getWidth();
            float height = root.getHeight();
            float middle = height / 2f;
            // Open land with no track or building by the corner (LandToolTest.openLand).
            int[] land = LandToolTest.openLand(world, width, height);
            int vx = land[0];
            int vy = land[1];
            assertTrue("some land to lower", vx >= 0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
            int before = world.getX(vx, vy);

            // Land is the bar's sixth button: 4 + 5 * 60 + 28 from the bar's top.
            float d = a.getResources().getDisplayMetrics().density;
            float top = (height - 424f * d) / 2f;
            tap(a, width - 20f * d, top + 332f * d);
            tap(a, width - 20f * d, top + 332f * d);
            tap(a, 150f, middle);
            for (int i = 0; i < 200 && world.getX(vx, vy) == before; i++) {
                Thread.sleep(10L);
            }
            assertEquals(before - 1, world.getX(vx, vy));
        } finally {
            shadowOf(Looper.getMainLooper()).idle();
            game.setActive(false);
            game.getRunner().thread.interrupt();
            game.getRunner().thread.join(5000L);
        }
    }

    // Open land with no track or building by the board's corner, neither sea nor high (the height 1 to 19 that raise
    // and lower both take), put in the middle of the board's left part; its cell, or {-1, -1}.
    static int[] openLand(WorldMap world, float width, float height) {
        float middle = height / 2f;
        Camera look = new Camera(64, 64);
        for (int y = 8; y < 56; y += 2) {
            for (int x = 8; x < 56; x += 2) {
                look.cameraX = x;
                look.cameraY = y;
                SubPixelBounds hit = look.hitTest(world, 150f, middle, width, height);
                if (hit == null) {
                    continue;
                }
                int cx = MiscUtils.roundToInt(hit.x);
                int cy = MiscUtils.roundToInt(hit.y);
                if (world.getX(cx, cy) > 0 && world.getX(cx, cy) < 20 && !WorldRules.isOccupied(world, world.toIndex(cx, cy))
                        && !WorldRules.isOccupied(world, world.toIndex(cx - 1, cy - 1))) {
                    BoardToolBarTest.focus.setValue(new Pair2(Float.valueOf(x), Float.valueOf(y)));
                    return new int[] {cx, cy};
                }
            }
        }
        return new int[] {-1, -1};
    }
}
