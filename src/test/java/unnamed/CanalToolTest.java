package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The Water group's canal on the board of a running game: a drag over free land digs a canal from
 * the cell under the press to the cell under the release, charged; a tap on the canal just dug is
 * refused by the world's check and the board shows the reason, as it does for a drag without the money.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CanalToolTest {
    @Test
    public void aDragDigsACanalAndATapOnItIsRefused() throws InterruptedException {
        WorldMap world = BoardToolBarTest.newWorld();
        FrameSyncer game = BoardToolBarTest.newGame(world);
        try {
            BoardToolBarTest.BoardActivity a = BoardToolBarTest.openBoard();
            LayoutNode root = ((AndroidComposeView) a.view.getChildAt(0)).getRoot();
            float width = root.getWidth();
            float height = root.getHeight();
            float middle = height / 2f;
            StreamState company = (StreamState) world.companies.get(game.index);
            // Land under the press and the release takes the canal, as a world made alike finds it.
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
                    if (from != null && to != null && (from.getTileX() != to.getTileX() || from.getTileY() != to.getTileY())) {
                        WorldMap scratch = BoardToolBarTest.newWorld();
                        TrackAction plan = new TrackAction(game.index, from.getTileX(), from.getTileY(), to.getTileX(), to.getTileY(), 0, false, 0, ShipRules.CANAL);
                        if (ShipRules.checkCanal(scratch, (StreamState) scratch.companies.get(game.index), plan).cells.size()
                                == Math.abs(to.getTileX() - from.getTileX()) + Math.abs(to.getTileY() - from.getTileY()) + 1) {
                            BoardToolBarTest.focus.setValue(new Pair2(Float.valueOf(x), Float.valueOf(y)));
                            break search;
                        }
                    }
                    from = null;
                }
            }
            assertTrue("some land takes a canal", from != null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
            int start = world.toIndex(from.getTileX(), from.getTileY());
            int end = world.toIndex(to.getTileX(), to.getTileY());
            long before = company.baseTime;

            // Water is the bar's fourth button (4 + 3 * 60 + 28 from the bar's top); the canal is its second kind.
            float d = a.getResources().getDisplayMetrics().density;
            float top = (height - 424f * d) / 2f;
            LandToolTest.tap(a, width - 20f * d, top + 212f * d);
            LandToolTest.tap(a, width - 20f * d, top + 212f * d);
            // Without the money the drag digs nothing and the board says why.
            company.baseTime = 0L;
            drag(a, middle);
            RefusalTest.waitFor(root, "Not enough money");
            assertTrue("nothing dug", !world.canalTiles.containsKey(start));
            company.baseTime = before;
            // A tap beside the card closes it.
            LandToolTest.tap(a, 60f, middle + 150f);
            drag(a, middle);
            for (int i = 0; i < 200 && !(world.canalTiles.containsKey(start) && world.canalTiles.containsKey(end)); i++) {
                Thread.sleep(10L);
            }
            assertTrue("canal at the press", world.canalTiles.containsKey(start));
            assertTrue("canal at the release", world.canalTiles.containsKey(end));
            assertTrue("the canal is charged", company.baseTime < before);
            WorldMap loaded = FrameSender.loadPack(SaveCodec.saveGame(world, 4), PackManager::find);
            assertTrue("a save keeps the canal", loaded.canalTiles.equals(world.canalTiles));

            LandToolTest.tap(a, 120f, middle);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            List<String> texts = new ArrayList<>();
            ChatPanelTest.texts(root, texts);
            assertTrue(texts.toString(), texts.stream().anyMatch(s -> s.trim().equals("Can't edit here")));
        } finally {
            shadowOf(Looper.getMainLooper()).idle();
            game.setActive(false);
            game.getRunner().thread.interrupt();
            game.getRunner().thread.join(5000L);
        }
    }

    static void drag(BoardToolBarTest.BoardActivity a, float middle) {
        long t = SystemClock.uptimeMillis();
        BoardToolBarTest.touch(a, MotionEvent.ACTION_DOWN, t, t, 120f, middle);
        for (int i = 1; i <= 4; i++) {
            BoardToolBarTest.touch(a, MotionEvent.ACTION_MOVE, t, t + 10 * i, 120f + 12.5f * i, middle);
        }
        BoardToolBarTest.touch(a, MotionEvent.ACTION_UP, t, t + 60, 170f, middle);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
    }
}
