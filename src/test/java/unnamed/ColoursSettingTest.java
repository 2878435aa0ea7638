/*
 * Runs MainActivity under Robolectric with DirectionTables.content swapped for RootScreen.content,
 * opens Settings, and reads the colours composition local on the toggle's node before and after
 * tapping the toggle. It then reads it again in a second activity built after the first is
 * destroyed. Each helper lays the window out again at 400 by 700 and drains the main looper first,
 * so it reads the tree as the last tap left it.
 */
package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.rm.interchange.MainActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The settings' colours toggle (title, Settings, "Colours safe") gives the screens the safe colour
 * set, and the choice is read back from settings.txt when the app starts again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColoursSettingTest {
    /**
     * Whatever DirectionTables.content held before the test, put back in tearDown so the swap does
     * not leak into other tests that share the static.
     */
    private RestartableLambda before;

    @Before
    public void setUp() {
        before = DirectionTables.content;
        DirectionTables.content = RootScreen.content;
    }

    @After
    public void tearDown() {
        DirectionTables.content = before;
    }

    private static AndroidComposeView frame(MainActivity a) {
        View decor = a.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 400, 700);
        ShadowLooper.idleMainLooper();
        return KeyInputTest.owner(decor);
    }

    private static LayoutNode tap(MainActivity a, TokenRef label) {
        AndroidComposeView view = frame(a);
        // Nodes are found by the label's resolved text, so the lookup goes through the string
        // resources rather than matching the key itself.
        LayoutNode node = ChatPanelTest.find(view.getRoot(), ResourceFileReader.getString((NamedSetBase) label.getValue()));
        assertTrue("shown: " + label, node != null);
        ChatPanelTest.tap(view, node);
        return node;
    }

    // The colours the settings' toggle is drawn with.
    private static Object colours(MainActivity a) {
        String text = ResourceFileReader.getString((NamedSetBase) ToggleSetter.coloursLabel.getValue());
        // The colours are read from the composition locals seen by the toggle's own node; if the
        // label is not on screen, find returns null and this line throws.
        return ChatPanelTest.find(frame(a).getRoot(), text).compositionLocals.get(ThemeLocals.colors);
    }

    @Test
    public void safeColoursShowAndSurviveARestart() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        tap(first.get(), TitleStrings.settings);
        // assertSame checks identity, so the screen must hold the very Colors instance, not an
        // equal copy.
        assertSame(Colors.defaultColors, colours(first.get()));
        tap(first.get(), ToggleSetter.coloursLabel);
        assertSame("the toggle recolours the screens", Colors.safeColors, colours(first.get()));
        first.pause().stop().destroy();
        // Draining the looper after destroy lets work posted to the main thread during teardown
        // finish before the second activity starts.
        ShadowLooper.idleMainLooper();

        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        tap(second.get(), TitleStrings.settings);
        assertSame("read back at the next start", Colors.safeColors, colours(second.get()));
        second.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
    }
}
