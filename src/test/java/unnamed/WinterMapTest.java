package unnamed;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import com.rm.interchange.MainActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A player joins from the title a game paused on 1 January with seasons on: the joined board draws
 * the day's snow the host's world holds (its 75 days lived before play), though the joined world,
 * read from the host's save, has not stepped yet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WinterMapTest {
    private final FrameSyncer[] game = new FrameSyncer[1];
    private InterchangeServer server;
    private org.robolectric.android.controller.ActivityController<MainActivity> controller;

    @After
    public void tearDown() throws InterruptedException {
        server.stop();
        game[0].setActive(false);
        OpenPanelUpdateTest.close(controller);
        System.clearProperty("interchange.discovery.address");
    }

    @Test
    public void aJoinedBoardDrawsTheHostsSnow() throws Exception {
        server = HostStopPromptTest.host(game);
        game[0].paused = true;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        View decor = controller.get().getWindow().getDecorView();
        AndroidComposeView view = KeyInputTest.owner(decor);
        HostStopPromptTest.joinListed(decor, view, "key");
        HostStopPromptTest.joined(decor, view);

        // The board below the map panel, drawn until its tiles are in: the day's snow is over a tenth
        // of the white and green ground (a board drawn without the day's weather shows next to none).
        Bitmap bitmap = Bitmap.createBitmap(400, 700, Bitmap.Config.ARGB_8888);
        int white = 0;
        int green = 0;
        long end = System.currentTimeMillis() + 30000L;
        while (white + green < 700 && System.currentTimeMillis() < end) {
            HostStopPromptTest.shownAfter(decor, view, 0, "");
            bitmap.eraseColor(0);
            decor.draw(new Canvas(bitmap));
            white = 0;
            green = 0;
            for (int y = 300; y < 700; y += 4) {
                for (int x = 0; x < 400; x += 4) {
                    int c = bitmap.getPixel(x, y);
                    int r = c >> 16 & 0xff;
                    int g = c >> 8 & 0xff;
                    int b = c & 0xff;
                    white += r > 190 && g > 190 && b > 190 ? 1 : 0;
                    green += g > r + 15 && g > b + 15 ? 1 : 0;
                }
            }
        }
        assertTrue("the day's snow shows: " + white + " white, " + green + " green", white * 10 > white + green);
    }
}
