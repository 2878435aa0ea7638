package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.rm.interchange.MainActivity;
import java.util.ArrayList;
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
 * The title's entries open their screens (RootScreen through MainActivity): load, settings and
 * packs open over the title under the entry's own heading, multiplayer lists the games on the
 * network, and new game takes the title's place. (Scenarios waits on ScreenContentLambda.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TitleScreensTest {
    private RestartableLambda before;
    // Each entry opens the app anew; all of them are closed after the test.
    private static final List<org.robolectric.android.controller.ActivityController<MainActivity>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        before = DirectionTables.content;
        DirectionTables.content = RootScreen.content;
    }

    @After
    public void tearDown() throws InterruptedException {
        DirectionTables.content = before;
        // Closed and idled, so that no screen or pending flush of the process's recomposer outlives the test.
        for (org.robolectric.android.controller.ActivityController<MainActivity> c : opened) {
            c.pause().stop().destroy();
        }
        opened.clear();
        // The new game's map preview is drawn on its own thread and written to a state when done: a flush it
        // posts after the test is lost with the looper, and no later screen would recompose.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("interchange-preview")) {
                thread.join(20000L);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    private static String text(TokenRef key) {
        return ResourceFileReader.getString((NamedSetBase) key.getValue());
    }

    private static List<String> open(TokenRef entry) {
        org.robolectric.android.controller.ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(c);
        MainActivity a = c.get();
        View decor = a.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 400, 700);
        ShadowLooper.idleMainLooper();
        AndroidComposeView view = KeyInputTest.owner(decor);
        LayoutNode node = ChatPanelTest.find(view.getRoot(), text(entry));
        assertTrue("the title lists " + text(entry), node != null);
        ChatPanelTest.tap(view, node);
        decor.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 400, 700);
        ShadowLooper.idleMainLooper();
        List<String> shown = new ArrayList<>();
        ChatPanelTest.texts(view.getRoot(), shown);
        return shown;
    }

    // How often text shows: an overlay's heading repeats its entry's text over the title's list.
    private static int count(List<String> shown, TokenRef key) {
        return java.util.Collections.frequency(shown, text(key));
    }

    @Test
    public void entriesOpenTheirScreens() {
        List<String> load = open(TitleStrings.load);
        assertEquals("the saved games, under Load", 2, count(load, TitleStrings.load));
        assertTrue("no saves yet", load.contains(text(DayStrings.noSavesText)));
        assertEquals("the settings", 2, count(open(TitleStrings.settings), TitleStrings.settings));
        assertEquals("the packs, the base pack listed", 2, count(open(TitleStrings.packs), TitleStrings.packs));
        assertTrue("the games on the network", open(TitleStrings.multiplayer).contains(text(TitleStrings.players)));
        assertFalse("a new game's settings take the title's place",
                open(TitleStrings.newGame).contains(text(TitleStrings.multiplayer)));
    }
}
