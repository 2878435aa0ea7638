package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import com.rm.interchange.MainActivity;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * A player joining a hosted game from the title: on the joined board, Companies marks the
 * player's own company and renames it; a wrong key is turned away with the wrong-password text;
 * the joined board draws the host's snow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JoinedPlayerTest {
    private final FrameSyncer[] game = new FrameSyncer[1];
    private InterchangeServer server;
    private org.robolectric.android.controller.ActivityController<MainActivity> controller;
    private View decor;
    private AndroidComposeView view;

    @Before
    public void setUp() throws Exception {
        server = HostStopPromptTest.host(game);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        decor = controller.get().getWindow().getDecorView();
        view = KeyInputTest.owner(decor);
    }

    @After
    public void tearDown() throws InterruptedException {
        server.stop();
        game[0].setActive(false);
        OpenPanelUpdateTest.close(controller);
        System.clearProperty("interchange.discovery.address");
    }

    @Test
    public void joinedPlayersCompaniesMarkAndRenameTheirOwn() throws Exception {
        HostStopPromptTest.joinListed(decor, view, "key");
        // The board's menu button, tapped until the menu lists Companies.
        String companies = ResourceFileReader.getString((NamedSetBase) PanelStrings.BriefcaseTitle.getValue());
        long end = System.currentTimeMillis() + 60000L;
        while (!HostStopPromptTest.shownAfter(decor, view, 500L, companies).contains(companies) && System.currentTimeMillis() < end) {
            OpenPanelUpdateTest.tap(view, 186f, 19f);
        }
        ChatPanelTest.tap(view, ChatPanelTest.find(view.getRoot(), companies));
        List<String> shown = HostStopPromptTest.shownAfter(decor, view, 500L, "Your company");
        String own = shown.get(shown.indexOf("Your company") - 1);
        assertNotEquals("not the host's company", ((StreamState) game[0].state.world.companies.get(0)).label, own);
        assertEquals("the Rename field holds it", own, shown.get(shown.indexOf("Rename") - 1));

        ChatPanelTest.tap(view, ChatPanelTest.find(view.getRoot(), own));
        InputConnection input = view.onCreateInputConnection(new EditorInfo());
        input.deleteSurroundingText(own.length(), 0);
        input.commitText("Bea Lines", 1);
        ShadowLooper.idleMainLooper();
        ChatPanelTest.tap(view, ChatPanelTest.find(view.getRoot(), "Rename"));
        // The rename goes to the host and comes back: the card over "Your company" shows it.
        end = System.currentTimeMillis() + 20000L;
        do {
            shown = HostStopPromptTest.shownAfter(decor, view, 0, "");
        } while (!shown.get(shown.indexOf("Your company") - 1).equals("Bea Lines") && System.currentTimeMillis() < end);
        assertEquals("Bea Lines", shown.get(shown.indexOf("Your company") - 1));
    }

    @Test
    public void aWrongKeyShowsTheWrongPasswordText() throws Exception {
        HostStopPromptTest.joinListed(decor, view, "wrong");
        String wrong = ResourceFileReader.getString((NamedSetBase) TitleStrings.wrongPassword.getValue());
        assertTrue(HostStopPromptTest.shownAfter(decor, view, 20000L, wrong).contains(wrong));
    }

    // A player joins from the title a game paused on 1 January with seasons on: the joined board draws
    // the day's snow the host's world holds (its 75 days lived before play), though the joined world,
    // read from the host's save, has not stepped yet.
    @Test
    public void aJoinedBoardDrawsTheHostsSnow() throws Exception {
        game[0].paused = true;
        HostStopPromptTest.joinListed(decor, view, "key");
        HostStopPromptTest.joined(decor, view);

        // The board below the map panel, drawn until its tiles are in: the day's snow is over a tenth
        // of the white and green ground (a board drawn without the day's weather shows next to none).
        int[] ground = ground(decor, view, 0L);
        assertTrue("the day's snow shows: " + ground[0] + " white, " + ground[1] + " green", ground[0] * 10 > ground[0] + ground[1]);
    }

    // The board below 300 px, drawn for millis and until its tiles are in: its white and its green
    // points (every fourth one), snow and grass.
    static int[] ground(View decor, AndroidComposeView view, long millis) throws InterruptedException {
        Bitmap bitmap = Bitmap.createBitmap(400, 700, Bitmap.Config.ARGB_8888);
        int white = 0;
        int green = 0;
        long drawn = System.currentTimeMillis() + millis;
        long end = System.currentTimeMillis() + 30000L;
        while ((white + green < 700 || System.currentTimeMillis() < drawn) && System.currentTimeMillis() < end) {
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
        return new int[]{white, green};
    }
}
