/*
 * Drives the real MainActivity from the title screen through a new game into the running game's
 * menu, opens the game to players with a typed key, checks the address line, then closes the game
 * to players again. waitFor paces every step: it lets real time and the main looper advance, lays
 * the window out at 400 by 700, and reads every text on screen until one starts with the wanted
 * prefix. tapLast taps the last matching node, and tearDown takes the activity down and ends the
 * world's worker thread.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import com.rm.interchange.MainActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * A game started from the title is opened to players from its menu (Players, the key, Open to
 * players): the screen then shows how to reach it, an address with the host's port, and closing
 * it to players lets the ports go.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuHostingTest {
    /**
     * Kept so tearDown can take the activity through pause, stop and destroy; it stays null when
     * the test fails before building it.
     */
    private org.robolectric.android.controller.ActivityController<MainActivity> controller;

    @After
    public void tearDown() throws InterruptedException {
        if (controller != null) {
            controller.pause().stop().destroy();
            ShadowLooper.idleMainLooper();
        }
        // Any thread named interchange-worker is interrupted and given up to 2 s to end, so a
        // running world does not outlast the test.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("interchange-worker")) {
                thread.interrupt();
                thread.join(2000L);
            }
        }
    }

    private static String text(TokenRef key) {
        return ResourceFileReader.getString((NamedSetBase) key.getValue());
    }

    // Real time passes (the world's worker, the host's threads) while the screen keeps drawing,
    // until a text starting with wanted shows.
    private static String waitFor(View decor, AndroidComposeView view, String wanted) throws InterruptedException {
        return waitFor(decor, view, wanted, 30000L);
    }

    /**
     * On timeout it returns the last texts seen, as a list string; callers that compare with
     * equals treat that as a miss. For example, the menu loop below retries when its 1 s wait
     * returns that list.
     */
    private static String waitFor(View decor, AndroidComposeView view, String wanted, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        List<String> shown = new ArrayList<>();
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50L);
            decor.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 400, 700);
            // Cleared on each pass, so only the texts of the latest layout are matched.
            shown.clear();
            ChatPanelTest.texts(view.getRoot(), shown);
            for (String line : shown) {
                if (line.startsWith(wanted)) {
                    return line;
                }
            }
        }
        return String.valueOf(shown);
    }

    /**
     * Taps the last match in pre-order; with no match, found.get(-1) throws
     * IndexOutOfBoundsException.
     */
    private static void tapLast(AndroidComposeView view, String label) {
        List<LayoutNode> found = new ArrayList<>();
        collect(view.getRoot(), label, found);
        ChatPanelTest.tap(view, found.get(found.size() - 1));
    }

    private static void collect(LayoutNode node, String label, List<LayoutNode> found) {
        // A node counts only when ChatPanelTest.find, started at that node, returns the node
        // itself.
        if (ChatPanelTest.find(node, label) == node) {
            found.add(node);
        }
        for (LayoutNode child : node.getChildren()) {
            collect(child, label, found);
        }
    }

    @Test
    public void theMenusPlayersOpensTheGameAndShowsItsAddress() throws InterruptedException {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        View decor = controller.get().getWindow().getDecorView();
        AndroidComposeView view = KeyInputTest.owner(decor);
        waitFor(decor, view, text(TitleStrings.newGame));
        tapLast(view, text(TitleStrings.newGame));
        waitFor(decor, view, "Start");
        // The form's last "Start" is its button.
        tapLast(view, "Start");
        // The board's menu button, tapped until the running game's menu shows.
        String players = text(MenuStrings.PeopleTitle);
        String shown = "";
        long end = System.currentTimeMillis() + 40000L;
        // Taps the point (186, 19) and waits up to 1 s for the players entry, repeating for at
        // most 40 s until the running game's menu shows it.
        while (!shown.equals(players) && System.currentTimeMillis() < end) {
            long t = android.os.SystemClock.uptimeMillis();
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 186, 19, 0));
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 186, 19, 0));
            shown = waitFor(decor, view, players, 1000L);
        }
        assertTrue("the game menu lists " + players, shown.equals(players));
        tapLast(view, players);
        String open = text(TitleStrings.openToPlayers);
        waitFor(decor, view, open);
        // Taps the node that find returns for an empty label, then commits the text key through
        // the view's input connection.
        ChatPanelTest.tap(view, ChatPanelTest.find(view.getRoot(), ""));
        view.onCreateInputConnection(new EditorInfo()).commitText("key", 1);
        tapLast(view, open);
        String address = text(TitleStrings.address) + ": ";
        String reach = waitFor(decor, view, address);
        // The address line must start with the address label and a colon, and end with :45688.
        assertTrue("how to reach the game: " + reach, reach.startsWith(address) && reach.endsWith(":45688"));
        tapLast(view, text(TitleStrings.closeToPlayers));
        assertTrue(waitFor(decor, view, open).equals(open));
    }
}
