/*
 * Drives the real app from its title screen into a new game and checks the board's menu panel.
 * Layout is forced to a 400 by 700 pixel window, which matches the mdpi qualifiers, so one dp is
 * one pixel and the fixed tap points line up with the screen. Rows are found by their resource
 * strings, and their tops come from root coordinates. Taps, drags and relayouts alternate with
 * looper idles, so each gesture's effect shows in the tree before the next check.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.rm.interchange.MainActivity;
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
 * The board's Menu (a DialogOverlay) of a game started from the title lists its entries one under
 * another; a tap on the scrim beside it closes it; the panel scrolls, so a drag brings its last entry
 * (Chronicle) into view and a tap opens it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w400dp-h700dp-port-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BoardMenuTest {
    /**
     * Saved here so tearDown can put back the content that the test replaces with the root screen.
     */
    private final RestartableLambda before = DirectionTables.content;
    /**
     * Kept in a field so tearDown can take the activity down even when an assertion fails midway.
     */
    private org.robolectric.android.controller.ActivityController<MainActivity> controller;

    @After
    public void tearDown() throws InterruptedException {
        DirectionTables.content = before;
        if (controller != null) {
            controller.pause().stop().destroy();
            ShadowLooper.idleMainLooper();
        }
        // The started game's worker would go on stepping its world into the next tests.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // The worker is found by its thread name, and the join waits up to two seconds for it
            // to end before the next test starts.
            if (thread.getName().equals("interchange-worker")) {
                thread.interrupt();
                thread.join(2000L);
            }
        }
    }

    /**
     * Measures with exact specs so every pass gets the same 400 by 700 box, then idles so posted
     * work runs.
     */
    private static void layout(View decor) {
        decor.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 400, 700);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Walks the tree parent first, so each later match replaces an earlier one and the last match
     * in that order is returned, or the passed-in value if none match.
     */
    private static LayoutNode last(LayoutNode node, String text, LayoutNode found) {
        LayoutNode here = ChatPanelTest.find(node, text);
        if (here == node) {
            found = node;
        }
        for (LayoutNode child : node.getChildren()) {
            found = last(child, text, found);
        }
        return found;
    }

    /**
     * Resolves the string key the same way the screen does, so lookups follow the app's own text.
     */
    private static String text(TokenRef key) {
        return ResourceFileReader.getString((NamedSetBase) key.getValue());
    }

    /**
     * Reads the low 32 bits of the node's packed root offset as a float; the test compares these
     * values as vertical positions.
     */
    private static float top(AndroidComposeView view, String text) {
        LayoutNode node = ChatPanelTest.find(view.getRoot(), text);
        assertNotNull(text, node);
        return Float.intBitsToFloat((int) node.outerCoordinator.localToRoot(0L));
    }

    /**
     * Every event carries the same down time so the framework treats them as one gesture; the 20
     * ms idle lets each event be handled before the next.
     */
    private static void touch(AndroidComposeView view, int action, float x, float y, long down) {
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0));
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    private static void tap(AndroidComposeView view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, x, y, t);
        touch(view, MotionEvent.ACTION_UP, x, y, t);
        layout(view.getRootView());
    }

    @Test
    public void menuRowsLieOneUnderAnotherAndScroll() throws InterruptedException {
        // Points the app's content at the root screen so the activity opens on the title.
        DirectionTables.content = RootScreen.content;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        View decor = controller.get().getWindow().getDecorView();
        layout(decor);
        AndroidComposeView view = KeyInputTest.owner(decor);
        ChatPanelTest.tap(view, ChatPanelTest.find(view.getRoot(), text(TitleStrings.newGame)));
        layout(decor);
        // The form's last "Start" is its button (the first is a start setup's name).
        ChatPanelTest.tap(view, last(view.getRoot(), "Start", null));
        // The world is made on the worker: the board's menu button (top bar) answers once the board shows.
        String save = text(ButtonStrings.SaveLabel);
        String chronicleLabel = text(PanelStrings.NewspaperTitle);
        // The 20 second limit bounds the wait for the worker; each pass sleeps, lays out and taps
        // the top-bar menu button until the Chronicle label appears.
        long end = System.currentTimeMillis() + 20000L;
        while (ChatPanelTest.find(view.getRoot(), chronicleLabel) == null && System.currentTimeMillis() < end) {
            Thread.sleep(50L);
            layout(decor);
            tap(view, 186f, 19f);
        }
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        float chronicle = top(view, chronicleLabel);
        float load = top(view, text(MenuStrings.FolderTitle));
        float settings = top(view, text(ButtonStrings.SettingsTitle));
        float companies = top(view, text(PanelStrings.BriefcaseTitle));
        assertTrue("rows one under another", top(view, save) < load && load < settings && settings < companies && companies < chronicle);
        // The window is 700 px tall, so a top past 700 puts the row off screen, which the drag
        // below must then fix.
        assertTrue("the last row lies below the screen, " + chronicle, chronicle > 700f);
        // A tap on the scrim beside the panel closes the menu; the menu button opens it again.
        tap(view, 390f, 690f);
        assertNull("a tap outside closes the menu", ChatPanelTest.find(view.getRoot(), save));
        tap(view, 186f, 19f);
        long t = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, 200f, 600f, t);
        // Twenty moves of 22.5 px each carry the finger from y 600 to 150, so the lift lands where
        // the last move ended.
        for (int i = 1; i <= 20; i++) {
            touch(view, MotionEvent.ACTION_MOVE, 200f, 600f - 450f * i / 20, t);
        }
        touch(view, MotionEvent.ACTION_UP, 200f, 150f, t);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        layout(decor);
        // Under 680 places the row's top inside the 700 px window, with room left to tap it.
        assertTrue("a drag scrolls the last row into view, " + top(view, chronicleLabel), top(view, chronicleLabel) < 680f);
        ChatPanelTest.tap(view, ChatPanelTest.find(view.getRoot(), chronicleLabel));
        layout(decor);
        assertNull("the menu closed for the chronicle", ChatPanelTest.find(view.getRoot(), save));
    }
}
