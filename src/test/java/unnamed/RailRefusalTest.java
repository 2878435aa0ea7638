package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A rail drag across water lays nothing and charges nothing, and the board's kind row shows why, as
 * it does for a road on water (RefusalWatch).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RailRefusalTest {
    @Test
    public void aRailDragAcrossWaterShowsWhyItIsRefused() throws InterruptedException {
        // A world of lakes (60 % water).
        WorldMap world = new WorldMap(new GridSize(64, 64, 3L, 1950, Region2.MIXED, 60, 3, 2, 0), new Callbacks(new ArrayList()), true);
        FrameSyncer game = BoardToolBarTest.newGame(world);
        try {
            BoardToolBarTest.BoardActivity a = BoardToolBarTest.openBoard();
            LayoutNode root = ((AndroidComposeView) a.view.getChildAt(0)).getRoot();
            float width = root.getWidth();
            float middle = root.getHeight() / 2f;
            float d = a.getResources().getDisplayMetrics().density;
            // Water under the press, the middle and the release of a drag in some view.
            Camera look = new Camera(64, 64);
            for (int y = 0; y < 64 && BoardToolBarTest.focus.getValue() == null; y++) {
                for (int x = 0; x < 64; x++) {
                    look.cameraX = x;
                    look.cameraY = y;
                    boolean water = true;
                    for (float at = 120f; at <= 200f; at += 40f) {
                        SubPixelBounds hit = look.hitTest(world, at, middle, width, root.getHeight());
                        water &= hit != null && world.isWater(hit.getTileX(), hit.getTileY());
                    }
                    if (water) {
                        BoardToolBarTest.focus.setValue(new Pair2(Float.valueOf(x), Float.valueOf(y)));
                        break;
                    }
                }
            }
            assertTrue("water", BoardToolBarTest.focus.getValue() != null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
            Thread.sleep(100L);
            StreamState company = (StreamState) world.companies.get(0);
            long money = company.baseTime;
            // Rail (its first kind, Track), then a drag across the water.
            LandToolTest.tap(a, width - 20f * d, (root.getHeight() - 424f * d) / 2f + 92f * d);
            BoardToolTest.drag(a.view, 120f, middle, 200f, middle);
            RefusalTest.waitFor(root, "Can't edit here");
            assertEquals(money, company.baseTime);
        } finally {
            shadowOf(Looper.getMainLooper()).idle();
            BoardToolTest.stop(game);
        }
    }
}
