package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import com.rm.interchange.MainActivity;
import java.util.ArrayList;
import java.util.HashSet;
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
 * A game started from the title (New game, then Start) shows its world: the board's tile layer
 * asks the board's art, which the place screen keeps in its remembered scope, and draws the tiles.
 * The title's load entry checks that scope too; when the title goes, the scope must stay with the
 * screen that remembers it. In January with seasons on, a build redraws the same snow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameBoardTilesTest {
    private final RestartableLambda before = DirectionTables.content;
    private org.robolectric.android.controller.ActivityController<MainActivity> controller;

    @After
    public void tearDown() throws InterruptedException {
        DirectionTables.content = before;
        // The game's screen leaves, as when the app closes.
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

    private static void layout(View decor) {
        decor.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 400, 700);
        ShadowLooper.idleMainLooper();
    }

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

    // New game, then Start, from the title: the screen, its world made on the worker.
    private View start() {
        DirectionTables.content = RootScreen.content;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        View decor = activity.getWindow().getDecorView();
        layout(decor);
        AndroidComposeView view = KeyInputTest.owner(decor);
        ChatPanelTest.tap(view, ChatPanelTest.find(view.getRoot(),
                ResourceFileReader.getString((NamedSetBase) TitleStrings.newGame.getValue())));
        layout(decor);
        // The form's last "Start" is its button (the first is a start setup's name).
        ChatPanelTest.tap(view, last(view.getRoot(), "Start", null));
        return decor;
    }

    @Test
    public void startedGameDrawsTheWorldsTiles() throws InterruptedException {
        View decor = start();
        Bitmap bitmap = Bitmap.createBitmap(400, 700, Bitmap.Config.ARGB_8888);
        int distinct = 0;
        long end = System.currentTimeMillis() + 20000L;
        // The world is made on the worker and the tiles on the layer's pools: real time passes.
        while (distinct <= 8 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20L);
            layout(decor);
            bitmap.eraseColor(0);
            decor.draw(new Canvas(bitmap));
            // The board below the map panel: one cover colour until tiles come in.
            HashSet<Integer> colours = new HashSet<>();
            for (int y = 300; y < 700; y += 4) {
                for (int x = 0; x < 400; x += 4) {
                    colours.add(bitmap.getPixel(x, y));
                }
            }
            distinct = colours.size();
        }
        assertTrue("the board shows the world's ground, " + distinct + " colours", distinct > 8);
    }

    // A new game as the form starts it (1 January 1850, seasons on): the board drawn on its first day
    // shows the snow of the 75 days lived before play, so paused on 2 January it shows the same snow
    // before and after the Road tool's drags lay road (the build redraws it from the day's weather).
    @Test
    public void aBuildKeepsTheNewGamesSnow() throws InterruptedException {
        View decor = start();
        AndroidComposeView view = KeyInputTest.owner(decor);
        // The opening board drawn, days run at the fourth speed (the speed button thrice) into
        // 2 January, then the pause button.
        HostStopPromptTest.shownAfter(decor, view, 30000L, "\u00d71");
        JoinedPlayerTest.ground(decor, view, 3000L);
        for (int i = 0; i < 3; i++) {
            OpenPanelUpdateTest.tap(view, 74f, 71f);
        }
        HostStopPromptTest.shownAfter(decor, view, 30000L, "2 Jan 1850");
        OpenPanelUpdateTest.tap(view, 31f, 71f);
        // Road, the bar's third button, in hand.
        OpenPanelUpdateTest.tap(view, 380f, 290f);
        int[] before = JoinedPlayerTest.ground(decor, view, 3000L);
        // Road drags over the board; some cross land.
        for (int y = 340; y < 600; y += 80) {
            BoardToolTest.drag(view, 160f, y, 220f, y);
        }
        assertFalse("road is paid", HostStopPromptTest.shownAfter(decor, view, 3000L, "").contains("$100,000"));
        // The tile layer redraws the board once its ground has changed, at most every 15 s.
        int[] after = JoinedPlayerTest.ground(decor, view, 15000L);
        assertTrue(before[0] + " white, " + before[1] + " green before; " + after[0] + " white after",
                Math.abs(after[0] - before[0]) * 20 < before[0] + before[1]);
    }
}
