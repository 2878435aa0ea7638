package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The Rail group's wire kind on the board of a running game: a tap on the company's track hangs
 * the wire over it (trackMask), charged; a second tap there, with the wire already up, is refused
 * by the world's check and the board shows the reason.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WireToolTest {
    @Test
    public void aTapOnOwnTrackHangsTheWireAndASecondIsRefused() throws InterruptedException {
        WorldMap world = BoardToolBarTest.newWorld();
        FrameSyncer game = BoardToolBarTest.newGame(world);
        try {
            BoardToolBarTest.BoardActivity a = BoardToolBarTest.openBoard();
            LayoutNode root = ((AndroidComposeView) a.view.getChildAt(0)).getRoot();
            float width = root.getWidth();
            float height = root.getHeight();
            float middle = height / 2f;
            StreamState company = (StreamState) world.companies.get(game.index);
            // Track is laid on a cell under the tap that takes it, as a world made alike lays it.
            Camera look = new Camera(64, 64);
            int cell = -1;
            search:
            for (int y = 8; y < 56; y += 2) {
                for (int x = 8; x < 56; x += 2) {
                    look.cameraX = x;
                    look.cameraY = y;
                    SubPixelBounds hit = look.hitTest(world, 150f, middle, width, height);
                    if (hit != null) {
                        WorldMap scratch = BoardToolBarTest.newWorld();
                        scratch.apply(new TrackAction(game.index, hit.getTileX(), hit.getTileY(), hit.getTileX(), hit.getTileY(), 0, false, 0, 0));
                        if (scratch.getTrackBits(hit.getTileX(), hit.getTileY()) != 0) {
                            BoardToolBarTest.focus.setValue(new Pair2(Float.valueOf(x), Float.valueOf(y)));
                            game.inbox.send(new TrackAction(game.index, hit.getTileX(), hit.getTileY(), hit.getTileX(), hit.getTileY(), 0, false, 0, 0));
                            cell = world.toIndex(hit.getTileX(), hit.getTileY());
                            break search;
                        }
                    }
                }
            }
            assertTrue("some land takes track", cell >= 0);
            for (int i = 0; i < 200 && world.trackBits[cell] == 0; i++) {
                Thread.sleep(10L);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
            long before = company.baseTime;

            // Rail is the bar's second button (4 + 60 + 28 from the bar's top); the wire is its fifth kind.
            float d = a.getResources().getDisplayMetrics().density;
            float top = (height - 424f * d) / 2f;
            for (int i = 0; i < 5; i++) {
                LandToolTest.tap(a, width - 20f * d, top + 92f * d);
            }
            LandToolTest.tap(a, 150f, middle);
            for (int i = 0; i < 200 && (company.baseTime == before || world.trackMask[cell] == 0); i++) {
                Thread.sleep(10L);
            }
            assertTrue("the wire is up", (world.trackMask[cell] & world.trackBits[cell]) == world.trackBits[cell]);
            assertTrue("the wire is charged", company.baseTime < before);
            WorldMap loaded = FrameSender.loadPack(SaveCodec.saveGame(world, 4), PackManager::find);
            assertTrue("a save keeps the wire", loaded.trackMask[cell] == world.trackMask[cell]);

            LandToolTest.tap(a, 150f, middle);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            List<String> texts = new ArrayList<>();
            ChatPanelTest.texts(root, texts);
            assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.trim().equals("Can't edit here")));
        } finally {
            shadowOf(Looper.getMainLooper()).idle();
            game.setActive(false);
            game.getRunner().thread.interrupt();
            game.getRunner().thread.join(5000L);
        }
    }
}
