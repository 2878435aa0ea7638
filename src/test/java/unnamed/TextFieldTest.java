package unnamed;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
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

/** The kit's one-line text field (ChatPanelsKt.showAlertDialog): a tap focuses it, and the keyboard's edits become its value. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextFieldTest {
    static final ParcelableMutableState value = StateFactory.mutableStateOf("");

    // The field with its value in state; isPassword and keyboardType left out (mask 0x18).
    static final RestartableLambda ROOT = new RestartableLambda(41, false, (ComposeFunction) (c, ch) -> {
        ChatPanelsKt.showAlertDialog((String) value.getValue(), "Name", v -> {
            value.setValue(v);
            return kotlin.Unit.INSTANCE;
        }, false, 0, (Composer) c, 0, 0x18);
        return kotlin.Unit.INSTANCE;
    });

    // the program's root, put back for the tests that run after this one
    private final RestartableLambda previous = DirectionTables.content;

    @After
    public void tearDown() {
        DirectionTables.content = previous;
    }

    @Test
    public void tapThenTypeEditsTheValue() {
        DirectionTables.content = ROOT;
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        AndroidComposeView view = KeyInputTest.owner(a.getWindow().getDecorView());
        View decor = a.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 400, 600);
        ShadowLooper.idleMainLooper();
        assertFalse(view.onCheckIsTextEditor());
        // The field's box is below its label; a tap on it gives it focus.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20f, 30f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 20f, 30f, 0));
        ShadowLooper.idleMainLooper();
        assertTrue(view.onCheckIsTextEditor());
        EditorInfo info = new EditorInfo();
        InputConnection connection = view.onCreateInputConnection(info);
        connection.commitText("Lake", 1);
        ShadowLooper.idleMainLooper();
        assertEquals("Lake", value.getValue());
        connection.commitText("s", 1);
        connection.deleteSurroundingText(1, 0);
        connection.commitText("r", 1);
        ShadowLooper.idleMainLooper();
        assertEquals("Laker", value.getValue());
        // A hardware key types too.
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        ShadowLooper.idleMainLooper();
        assertEquals("Lake", value.getValue());
        // A keyboard asks for all text after the cursor to go with the largest length.
        connection.commitText("side", 1);
        connection.setSelection(4, 4);
        connection.deleteSurroundingText(0, Integer.MAX_VALUE);
        ShadowLooper.idleMainLooper();
        assertEquals("Lake", value.getValue());
    }
}
