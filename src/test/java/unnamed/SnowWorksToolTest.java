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
 * The Rail group's snow works on the board of a running game: with the snow fence in hand a tap on
 * free land beside the company's track puts up a fence with posts facing it, with the snow shed a
 * tap on the track roofs it, each charged; a shed tapped on land without track is refused by the
 * world's check and the board shows the reason.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SnowWorksToolTest {
    @Test
    public void aFenceBesideTrackAndAShedOverItAreBuiltAndAShedOffTrackIsRefused() throws InterruptedException {
        WorldMap world = BoardToolBarTest.newWorld();
        FrameSyncer game = BoardToolBarTest.newGame(world);
        try {
            BoardToolBarTest.BoardActivity a = BoardToolBarTest.openBoard();
            LayoutNode root = ((AndroidComposeView) a.view.getChildAt(0)).getRoot();
            float width = root.getWidth();
            float height = root.getHeight();
            float middle = height / 2f;
            StreamState company = (StreamState) world.companies.get(game.index);
            // Land under the tap takes a fence once its east neighbour has track, and the view that
            // brings that neighbour under the tap, as a world made alike finds them.
            Camera look = new Camera(64, 64);
            SubPixelBounds fence = null;
            SubPixelBounds track = null;
            Pair2 fenceView = null;
            Pair2 trackView = null;
            search:
            for (int y = 8; y < 56; y++) {
                for (int x = 8; x < 56; x++) {
                    look.cameraX = x;
                    look.cameraY = y;
                    SubPixelBounds hit = look.hitTest(world, 150f, middle, width, height);
                    if (fence == null && hit != null && hit.getTileX() < 62) {
                        WorldMap scratch = BoardToolBarTest.newWorld();
                        StreamState own = (StreamState) scratch.companies.get(game.index);
                        scratch.apply(new TrackAction(game.index, hit.getTileX() + 1, hit.getTileY(), hit.getTileX() + 1, hit.getTileY(), 0, false, 0, 0));
                        if (SnowRules.check(scratch, own, new SnowWorks(game.index, hit.getTileX(), hit.getTileY(), false)).code == 0
                                && SnowRules.check(scratch, own, new SnowWorks(game.index, hit.getTileX() + 1, hit.getTileY(), true)).code == 0) {
                            fence = hit;
                            fenceView = new Pair2(Float.valueOf(x), Float.valueOf(y));
                            x = 7;
                            y = 8;
                        }
                    } else if (fence != null && hit != null && hit.getTileX() == fence.getTileX() + 1 && hit.getTileY() == fence.getTileY()) {
                        track = hit;
                        trackView = new Pair2(Float.valueOf(x), Float.valueOf(y));
                        break search;
                    }
                }
            }
            assertTrue("some land takes a fence beside track", track != null);
            game.inbox.send(new TrackAction(game.index, track.getTileX(), track.getTileY(), track.getTileX(), track.getTileY(), 0, false, 0, 0));
            BoardToolBarTest.focus.setValue(fenceView);
            int fenceCell = world.toIndex(fence.getTileX(), fence.getTileY());
            int trackCell = world.toIndex(track.getTileX(), track.getTileY());
            for (int i = 0; i < 200 && world.trackBits[trackCell] == 0; i++) {
                Thread.sleep(10L);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
            long before = company.baseTime;

            // Rail is the bar's second button (4 + 60 + 28 from the bar's top); the snow fence is its
            // sixth kind, the snow shed its seventh.
            float d = a.getResources().getDisplayMetrics().density;
            float top = (height - 424f * d) / 2f;
            for (int i = 0; i < 6; i++) {
                LandToolTest.tap(a, width - 20f * d, top + 92f * d);
            }
            LandToolTest.tap(a, 150f, middle);
            for (int i = 0; i < 200 && (world.tileFlags[fenceCell] & SnowRules.POSTS) == 0; i++) {
                Thread.sleep(10L);
            }
            assertTrue("the fence is up", (world.tileFlags[fenceCell] & SnowRules.POSTS) != 0);
            long afterFence = company.baseTime;
            assertTrue("the fence is charged", afterFence < before);

            LandToolTest.tap(a, width - 20f * d, top + 92f * d);
            BoardToolBarTest.focus.setValue(trackView);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
            LandToolTest.tap(a, 150f, middle);
            for (int i = 0; i < 200 && (world.tileFlags[trackCell] & SnowRules.SHED) == 0; i++) {
                Thread.sleep(10L);
            }
            assertTrue("the shed is up", (world.tileFlags[trackCell] & SnowRules.SHED) != 0);
            assertTrue("the shed is charged", company.baseTime < afterFence);
            WorldMap loaded = FrameSender.loadPack(SaveCodec.saveGame(world, 4), PackManager::find);
            assertTrue("a save keeps the works", loaded.tileFlags[fenceCell] == world.tileFlags[fenceCell] && loaded.tileFlags[trackCell] == world.tileFlags[trackCell]);

            BoardToolBarTest.focus.setValue(fenceView);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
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
