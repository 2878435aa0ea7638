package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;

import android.view.View;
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
 * A game started from the title (New game, then Start) runs: the board's time bar shows the date
 * of the day the worker is at, and days pass; the speed button steps through the speeds, and the
 * pause button stops the days and starts them again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BoardTimeTest {
    private final RestartableLambda before = DirectionTables.content;
    private org.robolectric.android.controller.ActivityController<MainActivity> controller;
    private View decor;
    private AndroidComposeView view;

    @After
    public void tearDown() throws InterruptedException {
        DirectionTables.content = before;
        if (controller != null) {
            controller.pause().stop().destroy();
            ShadowLooper.idleMainLooper();
        }
        // The started game's worker would go on stepping its world into the next tests.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("interchange-worker")) {
                thread.interrupt();
                thread.join(2000L);
            }
        }
    }

    private void frames(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20L);
            TextNodeTest.layout(decor);
        }
    }

    // The time bar's date (day month year), or null while the board is not there.
    private String date() {
        return date(view);
    }

    static String date(AndroidComposeView view) {
        List<String> shown = new ArrayList<>();
        ChatPanelTest.texts(view.getRoot(), shown);
        for (String text : shown) {
            if (text.matches("\\d+ \\S+ \\d{4}")) {
                return text;
            }
        }
        return null;
    }

    private String waitForDateOtherThan(String date, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        String now = date();
        while ((now == null || now.equals(date)) && System.currentTimeMillis() < end) {
            frames(100L);
            now = date();
        }
        return now;
    }

    @Test
    public void startedGameRunsDaysAtItsSpeedUntilPaused() throws InterruptedException {
        DirectionTables.content = RootScreen.content;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        decor = controller.get().getWindow().getDecorView();
        TextNodeTest.layout(decor);
        view = KeyInputTest.owner(decor);
        ChatPanelTest.tap(view, ChatPanelTest.find(view.getRoot(),
                ResourceFileReader.getString((NamedSetBase) TitleStrings.newGame.getValue())));
        TextNodeTest.layout(decor);
        // The form's last "Start" is its button (the first is a start setup's name).
        ChatPanelTest.tap(view, lastStart(view.getRoot(), null));
        // The world is made on the worker: the board comes with the date of its first day.
        String first = waitForDateOtherThan(null, 30000L);
        assertNotNull("the board shows the date", first);
        // Its row: pause, speed, and the speed's steps a frame; three presses give the fourth speed.
        LayoutNode speedText = ChatPanelTest.find(view.getRoot(), "\u00d71");
        LayoutNode pause = speedText.getParent().getChildren().get(0);
        LayoutNode speed = speedText.getParent().getChildren().get(1);
        for (int i = 0; i < 3; i++) {
            tap(speed);
        }
        TextNodeTest.layout(decor);
        assertNotNull(ChatPanelTest.find(view.getRoot(), "\u00d78"));
        String next = waitForDateOtherThan(first, 20000L);
        assertNotEquals("days pass", first, next);
        // Paused, the date stays for longer than a day takes at this speed.
        tap(pause);
        frames(300L);
        String paused = date();
        frames(4000L);
        assertEquals(paused, date());
        tap(pause);
        assertNotEquals("days pass again", paused, waitForDateOtherThan(paused, 20000L));
    }

    // A press in the middle of the button.
    private void tap(LayoutNode node) {
        long p = node.outerCoordinator.localToRoot(0L);
        float x = Float.intBitsToFloat((int) (p >> 32)) + node.getWidth() / 2.0F;
        float y = Float.intBitsToFloat((int) p) + node.getHeight() / 2.0F;
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    private static LayoutNode lastStart(LayoutNode node, LayoutNode found) {
        for (NodeCoordinator c = node.outerCoordinator; c != null; c = c == node.innerCoordinator ? null : c.wrapped) {
            for (BaseModifierNode n : c.drawNodes) {
                if (n instanceof TextNode && ((TextNode) n).text.text.equals("Start")) {
                    found = node;
                }
            }
        }
        for (LayoutNode child : node.getChildren()) {
            found = lastStart(child, found);
        }
        return found;
    }
}
