package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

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
 * player's own company and renames it; a wrong key is turned away with the wrong-password text.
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
}
