package unnamed;

import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * A game started from the title is left from its menu (Leave, then Leave again to confirm): the
 * title comes back with the game saved, and after the app is started again Continue loads it back
 * to the board, which back leaves too (an open menu closes first).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LeaveAndContinueTest {
    private final RestartableLambda before = DirectionTables.content;
    private ActivityController<MainActivity> controller;
    private View decor;

    @After
    public void tearDown() throws InterruptedException {
        DirectionTables.content = before;
        if (controller != null) {
            controller.pause().stop().destroy();
            ShadowLooper.idleMainLooper();
        }
        // The loaded game's worker would go on stepping its world into the next tests.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("interchange-worker")) {
                thread.interrupt();
                thread.join(2000L);
            }
        }
    }

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        decor = controller.get().getWindow().getDecorView();
    }

    private List<String> shown() {
        decor.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 400, 700);
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        List<String> texts = new ArrayList<>();
        ChatPanelTest.texts(KeyInputTest.owner(decor).getRoot(), texts);
        return texts;
    }

    private void tap(String text) {
        shown();
        AndroidComposeView view = KeyInputTest.owner(decor);
        LayoutNode node = ChatPanelTest.find(view.getRoot(), text);
        assertTrue("the screen shows " + text, node != null);
        ChatPanelTest.tap(view, node);
    }

    // The last node in the tree that draws text, as GameBoardTilesTest finds the form's button.
    private static LayoutNode last(LayoutNode node, String text, LayoutNode found) {
        for (NodeCoordinator c = node.outerCoordinator; c != null; c = c == node.innerCoordinator ? null : c.wrapped) {
            for (BaseModifierNode n : c.drawNodes) {
                if (n instanceof TextNode && ((TextNode) n).text.text.equals(text)) {
                    found = node;
                }
            }
        }
        for (LayoutNode child : node.getChildren()) {
            found = last(child, text, found);
        }
        return found;
    }

    private static String text(TokenRef key) {
        return ResourceFileReader.getString((NamedSetBase) key.getValue());
    }

    /** Taps the board's menu button until the menu shows: the world is made on the worker, in real time. */
    private boolean openMenu() throws InterruptedException {
        long end = System.currentTimeMillis() + 30000L;
        while (System.currentTimeMillis() < end) {
            long t = android.os.SystemClock.uptimeMillis();
            decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 186, 19, 0));
            decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 186, 19, 0));
            // The looper runs the tap's work, so the next tap finds the board laid out (the board, which
            // opens over the whole screen, would take a tap the menu button is not yet placed to take).
            ShadowLooper.idleMainLooper();
            if (shown().contains(text(ButtonStrings.ExitLabel))) {
                return true;
            }
            Thread.sleep(200L);
        }
        return false;
    }

    private boolean awaitTitle() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            if (shown().contains(text(TitleStrings.continueGame))) {
                return true;
            }
            Thread.sleep(100L);
        }
        return false;
    }

    @Test
    public void aLeftGameContinuesAfterARestart() throws InterruptedException {
        DirectionTables.content = RootScreen.content;
        start();
        tap(text(TitleStrings.newGame));
        shown();
        // The form's last "Start" is its button (the first is a start setup's name).
        AndroidComposeView view = KeyInputTest.owner(decor);
        ChatPanelTest.tap(view, last(view.getRoot(), "Start", null));
        assertTrue("the game's board and menu", openMenu());

        tap(text(ButtonStrings.ExitLabel));
        tap(text(MenuStrings.ExitConfirmLabel));
        assertTrue("Leave goes back to the title, which offers the saved game", awaitTitle());

        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        start();
        assertTrue("the started app offers the game", awaitTitle());
        tap(text(TitleStrings.continueGame));
        assertTrue("Continue loads the game to its board", openMenu());

        // Back closes the open menu, then leaves the board as Leave does.
        controller.get().onBackPressed();
        assertTrue(!shown().contains(text(ButtonStrings.ExitLabel)) && !shown().contains(text(TitleStrings.continueGame)));
        controller.get().onBackPressed();
        assertTrue("back on the board goes back to the title", awaitTitle());
    }
}
