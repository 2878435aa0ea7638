/*
 * Two small activities each host a composable tree. One is a clickable node inside 10px padding;
 * the other is the same clickable made focusable, placed in a child of a node that carries a focus
 * requester. Both count clicks in a static field. setUp resets the count, builds the click
 * activity and lays its decor out at 400x600. The touch tests then send motion events at (25, 22),
 * on the clickable, or (5, 3), in the padding, idling the main looper after each. One test reads
 * pixels drawn at those points, and the key test requests focus and sends Enter down and up.
 */
package unnamed;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import static org.junit.Assert.*;

/** Clicks on a clickable made as the screens make it: by touch, and by Enter when focused. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, manifest = Config.NONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClickableTest {
    /**
     * Static so the content lambdas can reach it; setUp runs before every test, the Enter test
     * included, so each one starts from 0.
     */
    static int clicks;

    // A clickable node inside 10px padding, made as the settings rows make theirs (AppUtils.focusableModifier,
    // defaults 11: enabled and label left out, role given; bit 3 is an argument the lowered calls never pass).
    static final RestartableLambda CONTENT = new RestartableLambda(7, false, (ComposeFunction) (c, ch) -> {
        ComposeViewLayoutTest.node((Composer) c, ComposeViewLayoutTest.SMALL,
                AppUtils.focusableModifier(new ComposeViewLayoutTest.PadEl(), false, null, new RoleSpec(0), () -> {
                    clicks++;
                    return kotlin.Unit.INSTANCE;
                }, 11), null);
        return kotlin.Unit.INSTANCE;
    });

    /**
     * Shared between the focusable tree, which attaches it to the outer node, and the test, which
     * calls requestFocus on it.
     */
    static final FocusRequester REQUESTER = new FocusRequester();

    // The same clickable, focusable too, in a child of a node that carries a focus requester.
    static final RestartableLambda FOCUSABLE_CONTENT = new RestartableLambda(8, false, (ComposeFunction) (c, ch) -> {
        // The requester sits on the outer node, and the focus target is in its child; requestFocus
        // has to find the target through that child.
        ComposeViewLayoutTest.node((Composer) c, ComposeViewLayoutTest.SMALL, FocusRequesterElement.focusRequester(Identity.INSTANCE, REQUESTER),
                () -> ComposeViewLayoutTest.node((Composer) c, ComposeViewLayoutTest.SMALL,
                        FocusableElement.focusable(AppUtils.focusableModifier(new ComposeViewLayoutTest.PadEl(), false, null, new RoleSpec(0), () -> {
                            clicks++;
                            return kotlin.Unit.INSTANCE;
                        }, 11), true), null));
        return kotlin.Unit.INSTANCE;
    });

    public static class FocusableActivity extends ComposeViewLayoutTest.TestActivity {
        @Override RestartableLambda content() { return FOCUSABLE_CONTENT; }
    }

    // The requester finds the focus target in its layout's child; Enter then clicks that clickable on its up, once,
    // and an up without its down does nothing.
    @Test
    public void enterClicksFocusedNode() {
        FocusableActivity a = Robolectric.buildActivity(FocusableActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        AndroidComposeView view = KeyInputTest.owner(a.view);
        // The test checks the focus target's own focused flag before and after the request.
        FocusNode target = KeyInputTest.focusNode(view.getRoot());
        assertFalse(target.focused);
        FocusRequester.requestFocus(REQUESTER);
        assertTrue(target.focused);
        // An up with no down before it is not handled and does not click.
        assertFalse(view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER)));
        // The down is consumed, but the click waits for the matching up.
        assertTrue(view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)));
        assertEquals(0, clicks);
        assertTrue(view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER)));
        assertEquals(1, clicks);
        // Keys other than Enter go unhandled and leave the count as it was.
        assertFalse(view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertEquals(1, clicks);
    }

    public static class ClickActivity extends ComposeViewLayoutTest.TestActivity {
        @Override RestartableLambda content() { return CONTENT; }
    }

    ClickActivity activity;

    @Before
    public void setUp() {
        clicks = 0;
        activity = Robolectric.buildActivity(ClickActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        View decor = activity.getWindow().getDecorView();
        // An exact 400x600 measure and layout fix the coordinates that the touches and pixelAt
        // use.
        decor.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 400, 600);
    }

    void touch(int action, long downTime, long time, float x, float y) {
        // Each event goes straight to the activity's view with meta state 0, and the looper is
        // idled so the press state settles before the next check.
        activity.view.dispatchTouchEvent(MotionEvent.obtain(downTime, time, action, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void tapInsideClicksOnce() {
        long t = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, t, t, 25f, 22f);
        assertEquals(0, clicks);
        touch(MotionEvent.ACTION_UP, t, t + 50, 25f, 22f);
        assertEquals(1, clicks);
    }

    int pixelAt(int x, int y) {
        View decor = activity.getWindow().getDecorView();
        // The whole decor is drawn into a fresh bitmap the size of the layout; the view's position
        // in the window turns view coordinates into bitmap coordinates.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(400, 600, android.graphics.Bitmap.Config.ARGB_8888);
        decor.draw(new android.graphics.Canvas(bitmap));
        int[] location = new int[2];
        activity.view.getLocationInWindow(location);
        return bitmap.getPixel(location[0] + x, location[1] + y);
    }

    // The delegated indication draws over the node while it is pressed, and stops at the release.
    @Test
    public void pressIsDrawnByIndication() {
        activity.view.setBackgroundColor(0xFFFFFFFF);
        // Taken before any press, as the baseline colour over the white background.
        int idle = pixelAt(25, 22);
        long t = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, t, t, 25f, 22f);
        int pressed = pixelAt(25, 22);
        // Compares the low byte, the blue channel: over white, the press overlay lowers it, so a
        // pressed value below the idle one shows the indication is drawn.
        assertTrue(Integer.toHexString(idle) + " " + Integer.toHexString(pressed), (pressed & 0xFF) < (idle & 0xFF));
        // The padding pixel keeps its idle colour during the press, so the indication covers only
        // the node.
        assertEquals(idle, pixelAt(5, 3));
        touch(MotionEvent.ACTION_UP, t, t + 50, 25f, 22f);
        // After the release the pixel returns to its idle colour.
        assertEquals(idle, pixelAt(25, 22));
    }

    @Test
    public void releaseAfterLeavingDoesNotClick() {
        long t = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, t, t, 25f, 22f);
        // Moving into the padding before the up means the release falls outside the node, so no
        // click is made.
        touch(MotionEvent.ACTION_MOVE, t, t + 20, 5f, 3f);
        touch(MotionEvent.ACTION_UP, t, t + 40, 5f, 3f);
        assertEquals(0, clicks);
        // A later tap inside still clicks.
        touch(MotionEvent.ACTION_DOWN, t + 100, t + 100, 25f, 22f);
        touch(MotionEvent.ACTION_UP, t + 100, t + 150, 25f, 22f);
        assertEquals(1, clicks);
    }
}
