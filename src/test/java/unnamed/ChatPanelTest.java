/*
 * Replaces the app's root content with a composable that shows HostDialog, wired to static fields:
 * the lines it shows come from recent, each sent line is appended to sent, and each close
 * increments closed. Two helpers walk the layout tree depth-first: one collects every TextNode's
 * text, the other returns the first node whose text matches exactly. tap sends a down and an up
 * just inside a node's top-left corner. The test starts MainActivity, lays it out until the dialog
 * settles, and then checks the title and the host's line, sending a typed line, and closing with
 * back. The earlier root is restored after each test.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import com.rm.interchange.MainActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import static org.junit.Assert.*;

/** The players' chat (ConnectionScreens.HostDialog): the host's lines show as they come, a typed line is sent, back closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatPanelTest {
    /**
     * Read through the supplier each time the dialog asks, so assigning a new list here changes
     * what it shows.
     */
    static volatile List<Object> recent = new ArrayList<>();
    static final List<Object> sent = new ArrayList<>();
    /**
     * Counts calls to the dialog's close callback.
     */
    static int closed;

    static final RestartableLambda ROOT = new RestartableLambda(51, false, (ComposeFunction) (c, ch) -> {
        ConnectionScreens.HostDialog(() -> recent, line -> {
            sent.add(line);
            return kotlin.Unit.INSTANCE;
        }, () -> {
            closed++;
            return kotlin.Unit.INSTANCE;
        }, (Composer) c, 0);
        return kotlin.Unit.INSTANCE;
    });

    // the program's root, put back for the tests that run after this one
    private final RestartableLambda previous = DirectionTables.content;

    @After
    public void tearDown() {
        DirectionTables.content = previous;
    }

    static void texts(LayoutNode node, List<String> into) {
        // Visits each coordinator from the outer one inward, stopping after innerCoordinator, and
        // reads the text of every TextNode among its draw nodes.
        for (NodeCoordinator c = node.outerCoordinator; c != null; c = c == node.innerCoordinator ? null : c.wrapped) {
            for (BaseModifierNode n : c.drawNodes) {
                if (n instanceof TextNode) {
                    into.add(((TextNode) n).text.text);
                }
            }
        }
        // The parent's texts come before its children's, depth first; the title check below relies
        // on this order.
        for (LayoutNode child : node.getChildren()) {
            texts(child, into);
        }
    }

    /** The layout node that draws text. */
    static LayoutNode find(LayoutNode node, String text) {
        // Returns the node that owns the matching draw node, or the first match in a child's
        // subtree; null when no text in the subtree matches.
        for (NodeCoordinator c = node.outerCoordinator; c != null; c = c == node.innerCoordinator ? null : c.wrapped) {
            for (BaseModifierNode n : c.drawNodes) {
                if (n instanceof TextNode && ((TextNode) n).text.text.equals(text)) {
                    return node;
                }
            }
        }
        for (LayoutNode child : node.getChildren()) {
            LayoutNode found = find(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void tap(AndroidComposeView view, LayoutNode node) {
        // localToRoot(0L) gives the node's origin in root coordinates, packed with x in the high
        // 32 bits and y in the low 32.
        long p = node.outerCoordinator.localToRoot(0L);
        // The 3-pixel nudge puts the press inside the node rather than on its edge.
        float x = Float.intBitsToFloat((int) (p >> 32)) + 3;
        float y = Float.intBitsToFloat((int) p) + 3;
        long t = android.os.SystemClock.uptimeMillis();
        // Both events share one down time, with the up 50 ms later, so together they form a single
        // tap.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // Idling the looper lets the tap's handlers run before the caller checks the result.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void hostLinesShowAndBackCloses() {
        DirectionTables.content = ROOT;
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        View decor = a.getWindow().getDecorView();
        AndroidComposeView view = KeyInputTest.owner(decor);
        List<Object> lines = new ArrayList<>();
        lines.add(new PlayerStatus(1, 1, "Ann", ""));
        lines.add(new PlayerStatus(1, 0, "Ann", "hello"));
        recent = lines;
        // Five rounds of layout, each followed by 300 ms of idling, let the dialog pick up the new
        // lines.
        for (int i = 0; i < 5; i++) {
            TextNodeTest.layout(decor);
            ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        List<String> shown = new ArrayList<>();
        texts(view.getRoot(), shown);
        // The title, the host's lines (read from the source as it changes), the input's label and the send button.
        assertEquals("Chat", shown.get(0));
        assertTrue(shown.toString(), shown.contains("Ann: hello"));
        // "Ann: hello" comes after the title and at least one other text.
        assertTrue(shown.toString(), shown.indexOf("Ann: hello") > 1);
        assertEquals(0, closed);
        // A line typed into the input and sent goes to onSend, and the input is emptied.
        tap(view, find(view.getRoot(), ""));
        InputConnection connection = view.onCreateInputConnection(new EditorInfo());
        connection.commitText("hi all", 1);
        ShadowLooper.idleMainLooper();
        tap(view, find(view.getRoot(), "Send"));
        assertEquals(1, sent.size());
        assertEquals("hi all", sent.get(0));
        // An empty text is present again after sending, so the input was cleared.
        assertNotNull(find(view.getRoot(), ""));
        // Back closes the chat through the dialog's back handler.
        a.onBackPressed();
        assertEquals(1, closed);
    }
}
