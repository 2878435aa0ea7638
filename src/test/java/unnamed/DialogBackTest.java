package unnamed;

import com.rm.interchange.MainActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import static org.junit.Assert.*;

/** Back closes the kit's dialog (DialogOverlay) while it is shown, and only then goes to the activity. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DialogBackTest {
    static int dismissed;
    static final MutableFloatStateImpl shown = new MutableFloatStateImpl(1f);

    // A dialog with its defaults (maxWidth, closable, onBack, header and footer left out: mask 0xF8) while shown is 1.
    static final RestartableLambda ROOT = new RestartableLambda(31, false, (ComposeFunction) (c, ch) -> {
        Composer composer = (Composer) c;
        composer.startReplaceGroup(31);
        if (shown.getFloat() > 0f) {
            UiComponents.DialogOverlay("Depots", () -> {
                dismissed++;
                shown.setFloat(0f);
                return kotlin.Unit.INSTANCE;
            }, null, 0f, false, null, null, null, (ComposeFunction) (cc, cch) -> {
                df2.b("No depots yet", p51.a, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, Fonts.body,
                        (Composer) cc, 0, 0, 131070);
                return kotlin.Unit.INSTANCE;
            }, composer, 0, 0xF8);
        }
        composer.endReplaceGroup();
        return kotlin.Unit.INSTANCE;
    });

    // the program's root, put back for the tests that run after this one
    private final RestartableLambda previous = DirectionTables.content;

    @After
    public void tearDown() {
        DirectionTables.content = previous;
    }

    @Test
    public void backDismissesDialogThenLeaves() {
        dismissed = 0;
        DirectionTables.content = ROOT;
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        a.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(1, dismissed);
        assertFalse(a.isFinishing());
        // The dialog left the composition, and with it its back callback: back now ends the activity.
        a.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(1, dismissed);
        assertTrue(a.isFinishing());
    }
}
