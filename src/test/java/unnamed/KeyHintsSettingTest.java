/*
 * Opens the settings from the title and reads the hint rows: the keyboard rows show until
 * PadInput.onPadActivity is called, and the gamepad headings then take their place. The setup
 * swaps DirectionTables.content for RootScreen.content, and the teardown puts the old value back
 * so later tests find it unchanged.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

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
 * The key hints in the settings (title, Settings, KeyHintsKt.KeyHintList): each heading with the
 * keyboard's keys bound to it; once a gamepad was used, its buttons and sticks instead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KeyHintsSettingTest {
    /**
     * The value of DirectionTables.content found before the test, put back in tearDown.
     */
    private RestartableLambda before;

    @Before
    public void setUp() {
        before = DirectionTables.content;
        // Swapped in before the test builds the activity, so it is in place when setup runs.
        DirectionTables.content = RootScreen.content;
    }

    @After
    public void tearDown() {
        DirectionTables.content = before;
    }

    /**
     * Lays the window out at 400 by 700 px and idles the main looper so pending recomposition
     * lands, then returns the compose view under the decor; called again after each tap or state
     * change.
     */
    private static AndroidComposeView frame(MainActivity a) {
        View decor = a.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 400, 700);
        ShadowLooper.idleMainLooper();
        return KeyInputTest.owner(decor);
    }

    /**
     * Turns a string reference into its text, so shown nodes can be matched against it.
     */
    private static String text(TokenRef label) {
        return ResourceFileReader.getString((NamedSetBase) label.getValue());
    }

    @Test
    public void settingsShowTheKeysThenTheGamepads() {
        ActivityController<MainActivity> a = Robolectric.buildActivity(MainActivity.class).setup();
        AndroidComposeView view = frame(a.get());
        ChatPanelTest.tap(view, ChatPanelTest.find(view.getRoot(), text(TitleStrings.settings)));
        view = frame(a.get());
        assertNotNull(ChatPanelTest.find(view.getRoot(), "Space  1  2  3  4"));
        assertNotNull(ChatPanelTest.find(view.getRoot(), "I  R  O  W  A  L  T  N  X  Delete  Backspace"));
        // Before any pad input, the gamepad heading is absent.
        assertNull("no gamepad yet", ChatPanelTest.find(view.getRoot(), text(DayStrings.SECTION_DETAIL_A)));

        // Marks a gamepad as used; the next frame shows the pad hints.
        PadInput.onPadActivity();
        view = frame(a.get());
        assertNotNull(ChatPanelTest.find(view.getRoot(), text(DayStrings.PAD_START)));
        assertNotNull(ChatPanelTest.find(view.getRoot(), text(DayStrings.SECTION_DETAIL_A)));
        // The pad hints replace the key rows rather than adding to them.
        assertNull(ChatPanelTest.find(view.getRoot(), "Space  1  2  3  4"));
        // The gamepad is forgotten while the screen still shows, for the tests that run after this one.
        PadInput.active.setValue(Boolean.FALSE);
        // One more frame, so the screen settles with the flag cleared.
        frame(a.get());
        a.pause().stop().destroy();
        // Drains the work queued by the teardown before the next test starts.
        ShadowLooper.idleMainLooper();
    }
}
