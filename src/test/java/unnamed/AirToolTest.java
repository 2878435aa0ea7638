package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The Air group on the board of a running game: a tap on level open land builds the airport there,
 * charged to the company; a tap on the same place again is refused by the tool's check, and the
 * board shows the refusal's reason beside the kind in hand (PickerRow's status line).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AirToolTest {
    @Test
    public void aTapBuildsAnAirportAndASecondOnItShowsTheRefusal() throws InterruptedException {
        WorldMap world = BoardToolBarTest.newWorld();
        FrameSyncer game = BoardToolBarTest.newGame(world);
        try {
            BoardToolBarTest.BoardActivity a = BoardToolBarTest.openBoard();
            LayoutNode root = ((AndroidComposeView) a.view.getChildAt(0)).getRoot();
            float width = root.getWidth();
            float height = root.getHeight();
            float middle = height / 2f;
            StreamState company = (StreamState) world.companies.get(game.index);
            // The bar's airport (kind 0 along y) fits the land under the tap.
            Camera look = new Camera(64, 64);
            Airport airport = null;
            search:
            for (int y = 8; y < 56; y += 2) {
                for (int x = 8; x < 56; x += 2) {
                    look.cameraX = x;
                    look.cameraY = y;
                    SubPixelBounds hit = look.hitTest(world, 150f, middle, width, height);
                    if (hit != null) {
                        Airport at = new Airport(game.index, hit.getTileX(), hit.getTileY(), 0, 2);
                        if (AirportTraffic.checkBuild(world, company, at).code == 0) {
                            BoardToolBarTest.focus.setValue(new Pair2(Float.valueOf(x), Float.valueOf(y)));
                            airport = at;
                            break search;
                        }
                    }
                }
            }
            assertTrue("some land takes an airport", airport != null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
            long before = company.baseTime;

            // Air is the bar's fifth button: 4 + 4 * 60 + 28 from the bar's top.
            float d = a.getResources().getDisplayMetrics().density;
            float top = (height - 424f * d) / 2f;
            LandToolTest.tap(a, width - 20f * d, top + 272f * d);
            LandToolTest.tap(a, 150f, middle);
            // The worker charges and places in one step: wait for both.
            for (int i = 0; i < 200 && (company.baseTime == before || AirportTraffic.checkBuild(world, company, airport).code == 0); i++) {
                Thread.sleep(10L);
            }
            assertTrue("the airport is charged", company.baseTime < before);
            assertTrue("the place is taken", AirportTraffic.checkBuild(world, company, airport).code != 0);

            LandToolTest.tap(a, 150f, middle);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            List<String> texts = new ArrayList<>();
            ChatPanelTest.texts(root, texts);
            boolean shown = false;
            for (String text : texts) {
                shown |= text.trim().equals("Can't edit here");
            }
            assertTrue(texts.toString(), shown);
        } finally {
            shadowOf(Looper.getMainLooper()).idle();
            game.setActive(false);
            game.getRunner().thread.interrupt();
            game.getRunner().thread.join(5000L);
        }
    }
}
