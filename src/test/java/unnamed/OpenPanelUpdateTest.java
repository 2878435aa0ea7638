/*
 * Drives the real MainActivity under Robolectric from the title screen into a new game, opens the
 * menu's companies overlay, renames the company through the overlay's text field and polls until
 * the open card shows the new name. The test points the static DirectionTables.content at
 * RootScreen.content and tearDown restores it. The game's worker runs on its own thread, so each
 * check that waits on it sleeps, idles the main looper and lays out again under a wall-clock
 * limit. The static helpers layout, tap and close keep the 400 by 700 size, gesture timing and
 * shutdown in one place.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import com.rm.interchange.MainActivity;
import java.util.ArrayList;
import java.util.Collections;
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
 * An open panel follows the running game (WorldStamp): in a game started from the title, the
 * companies overlay stays open while the company is renamed through its field, and its card shows
 * the new name once the worker has applied it, without the overlay being opened again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w400dp-h700dp-port-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OpenPanelUpdateTest {
    /**
     * Captured when JUnit builds the instance, before the test replaces it, so tearDown can put
     * the static content back for later tests in the same process.
     */
    private final RestartableLambda before = DirectionTables.content;
    private org.robolectric.android.controller.ActivityController<MainActivity> controller;

    @After
    public void tearDown() throws InterruptedException {
        DirectionTables.content = before;
        close(controller);
    }

    // The activity destroyed and the game's worker stopped.
    static void close(org.robolectric.android.controller.ActivityController<MainActivity> controller) throws InterruptedException {
        // Null when the test failed before building the activity; the worker threads are still
        // stopped below.
        if (controller != null) {
            controller.pause().stop().destroy();
            ShadowLooper.idleMainLooper();
        }
        // The worker is found by thread name among all live threads; join waits at most 2 s and
        // returns even if the thread is still running.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("interchange-worker")) {
                thread.interrupt();
                thread.join(2000L);
            }
        }
    }

    static void layout(View decor) {
        // Exact 400 by 700 pixels matches the mdpi qualifiers (density 1), so dp and pixels agree.
        decor.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 400, 700);
        ShadowLooper.idleMainLooper();
    }

    private static String text(TokenRef key) {
        return ResourceFileReader.getString((NamedSetBase) key.getValue());
    }

    /**
     * Counts exact, case-sensitive matches only, so a text merely containing the wanted one counts
     * zero.
     */
    private static int shown(AndroidComposeView view, String text) {
        List<String> texts = new ArrayList<>();
        ChatPanelTest.texts(view.getRoot(), texts);
        return Collections.frequency(texts, text);
    }

    // A new game started from the title (the root screen in DirectionTables.content), its menu's
    // companies overlay opened.
    static AndroidComposeView openCompanies(MainActivity activity) throws InterruptedException {
        View decor = activity.getWindow().getDecorView();
        layout(decor);
        AndroidComposeView view = KeyInputTest.owner(decor);
        ChatPanelTest.tap(view, ChatPanelTest.find(view.getRoot(), text(TitleStrings.newGame)));
        layout(decor);
        // The form's last "Start" is its button.
        ChatPanelTest.tap(view, lastStart(view.getRoot(), null));
        String companies = text(PanelStrings.BriefcaseTitle);
        // Waits up to 20 s of wall time; each round sleeps for the worker, lays out again and
        // repeats the fixed-point tap, and on timeout the tap below receives a null node.
        long end = System.currentTimeMillis() + 20000L;
        while (ChatPanelTest.find(view.getRoot(), companies) == null && System.currentTimeMillis() < end) {
            Thread.sleep(50L);
            layout(decor);
            tap(view, 186f, 19f);
        }
        // Advances the main looper's clock by 500 ms and runs what falls due.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        ChatPanelTest.tap(view, ChatPanelTest.find(view.getRoot(), companies));
        layout(decor);
        return view;
    }

    @Test
    public void theOpenCompaniesCardShowsARename() throws InterruptedException {
        // Set before the activity is built so MainActivity composes the title screen.
        DirectionTables.content = RootScreen.content;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        View decor = controller.get().getWindow().getDecorView();
        AndroidComposeView view = openCompanies(controller.get());
        LayoutNode rename = ChatPanelTest.find(view.getRoot(), "Rename");
        assertNotNull("the companies overlay is open", rename);

        // The field comes first with the company's name, the player's card under it.
        List<String> before = new ArrayList<>();
        ChatPanelTest.texts(view.getRoot(), before);
        String name = before.get(before.indexOf("Rename") - 1);
        // 2 means the name appears once in the field and once on the card.
        assertEquals("the name in the field and on the card", 2, shown(view, name));
        ChatPanelTest.tap(view, ChatPanelTest.find(view.getRoot(), name));
        InputConnection connection = view.onCreateInputConnection(new EditorInfo());
        // Deletes name.length() characters before the cursor, which clears the field only if the
        // tap left the cursor at its end.
        connection.deleteSurroundingText(name.length(), 0);
        connection.commitText("Northern Lines", 1);
        ShadowLooper.idleMainLooper();
        ChatPanelTest.tap(view, ChatPanelTest.find(view.getRoot(), "Rename"));
        // Polls up to 5 s, advancing the looper 40 ms per round, because the worker applies the
        // rename asynchronously.
        long end = System.currentTimeMillis() + 5000L;
        while (shown(view, "Northern Lines") < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(50L);
            ShadowLooper.idleMainLooper(40, TimeUnit.MILLISECONDS);
            layout(decor);
        }
        assertEquals("the open card shows the new name", 2, shown(view, "Northern Lines"));
        // The old name must be gone from both the field and the card.
        assertEquals(0, shown(view, name));
    }

    static void tap(AndroidComposeView view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        // The up reuses the down's start time t, so the two events form one gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        layout(view.getRootView());
    }

    /**
     * Pre-order walk in which each later match overwrites found, so the result is the last node
     * for which find, started there, returns that node itself; null when none matches.
     */
    private static LayoutNode lastStart(LayoutNode node, LayoutNode found) {
        if (ChatPanelTest.find(node, "Start") == node) {
            found = node;
        }
        for (LayoutNode child : node.getChildren()) {
            found = lastStart(child, found);
        }
        return found;
    }
}
