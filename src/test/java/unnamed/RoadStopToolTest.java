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
 * The Road group's road stop kind on the board of a running game: a tap on a straight piece of
 * the company's road builds a stop there, charged; a second tap on the stop is refused and the
 * board shows the reason.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoadStopToolTest {
    @Test
    public void aTapOnAStraightRoadBuildsAStopAndASecondIsRefused() throws InterruptedException {
        WorldMap world = BoardToolBarTest.newWorld();
        FrameSyncer game = BoardToolBarTest.newGame(world);
        try {
            BoardToolBarTest.BoardActivity a = BoardToolBarTest.openBoard();
            LayoutNode root = ((AndroidComposeView) a.view.getChildAt(0)).getRoot();
            float width = root.getWidth();
            float height = root.getHeight();
            float middle = height / 2f;
            StreamState company = (StreamState) world.companies.get(game.index);
            // A straight road through the cell under the tap, where a world made alike takes one and its stop.
            Camera look = new Camera(64, 64);
            int cell = -1;
            search:
            for (int y = 8; y < 56; y += 2) {
                for (int x = 8; x < 56; x += 2) {
                    look.cameraX = x;
                    look.cameraY = y;
                    SubPixelBounds hit = look.hitTest(world, 150f, middle, width, height);
                    if (hit != null) {
                        Road road = new Road(game.index, hit.getTileX() - 1, hit.getTileY(), hit.getTileX() + 1, hit.getTileY(), 0, false, false);
                        WorldMap scratch = BoardToolBarTest.newWorld();
                        scratch.apply(road);
                        scratch.apply(new RoadStopId(game.index, hit.getTileX(), hit.getTileY()));
                        if (scratch.roadStops.containsKey(scratch.toIndex(hit.getTileX(), hit.getTileY()))) {
                            BoardToolBarTest.focus.setValue(new Pair2(Float.valueOf(x), Float.valueOf(y)));
                            game.inbox.send(road);
                            cell = world.toIndex(hit.getTileX(), hit.getTileY());
                            break search;
                        }
                    }
                }
            }
            assertTrue("some land takes a road and a stop", cell >= 0);
            for (int i = 0; i < 200 && world.roads[cell] == 0; i++) {
                Thread.sleep(10L);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
            long before = company.baseTime;

            // Road is the bar's third button (4 + 2 * 60 + 28 from the bar's top); the road stop is its sixth kind.
            float d = a.getResources().getDisplayMetrics().density;
            float top = (height - 424f * d) / 2f;
            for (int i = 0; i < 6; i++) {
                LandToolTest.tap(a, width - 20f * d, top + 152f * d);
            }
            LandToolTest.tap(a, 150f, middle);
            for (int i = 0; i < 200 && (company.baseTime == before || !world.roadStops.containsKey(cell)); i++) {
                Thread.sleep(10L);
            }
            assertTrue("the stop is built", world.roadStops.containsKey(cell));
            assertEquals(game.index, ((Station) world.stations.get((Integer) world.stationIndex.get(cell))).owner);
            assertTrue("the stop is charged", company.baseTime < before);

            LandToolTest.tap(a, 150f, middle);
            RefusalTest.waitFor(root, "Can't edit here");
        } finally {
            shadowOf(Looper.getMainLooper()).idle();
            game.setActive(false);
            game.getRunner().thread.interrupt();
            game.getRunner().thread.join(5000L);
        }
    }
}
