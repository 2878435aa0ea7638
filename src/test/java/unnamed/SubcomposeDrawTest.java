/*
 * Shows content composed during measurement both drawing and taking input. CONTENT calls
 * Focusable2.layout with a lambda that emits one node using ComposeViewLayoutTest.SMALL, wrapped
 * in a focusable modifier whose click action raises the static counter. The test drives measure,
 * layout and draw by hand at 400x600 and checks that pixel (5, 5) of the host view is opaque red.
 * It then sends a down and an up at (5, 5) and expects exactly one click.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import static org.junit.Assert.*;

/**
 * What a layout composes while it measures (the kit's constraints box, Focusable2.layout, as the
 * new-game screen's card uses it) is drawn and takes taps like any other content.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, manifest = Config.NONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SubcomposeDrawTest {
    /**
     * Static so the lambda inside the static CONTENT can reach it; the test sets it to 0 just
     * before tapping.
     */
    static int clicks;

    // A box given its constraints, holding a red clickable node of at least 20x10.
    static final RestartableLambda CONTENT = new RestartableLambda(11, false, (ComposeFunction) (c, ch) -> {
        Focusable2.layout(Identity.INSTANCE, null, (ThreeArgFunction) (scope, cc, cch) -> {
            ComposeViewLayoutTest.node((Composer) cc, ComposeViewLayoutTest.SMALL,
                    AppUtils.focusableModifier(new ComposeViewLayoutTest.FillEl(), false, null, new RoleSpec(0), () -> {
                        clicks++;
                        return kotlin.Unit.INSTANCE;
                    }, 11), null);
            return kotlin.Unit.INSTANCE;
        }, (Composer) c, 0, 0);
        return kotlin.Unit.INSTANCE;
    });

    /**
     * Supplies CONTENT through the content() hook of ComposeViewLayoutTest.TestActivity.
     */
    public static class BoxActivity extends ComposeViewLayoutTest.TestActivity {
        @Override RestartableLambda content() { return CONTENT; }
    }

    @Test
    public void subcomposedContentIsDrawnAndTapped() {
        BoxActivity a = Robolectric.buildActivity(BoxActivity.class).setup().get();
        // Runs the main looper's pending work so the composition exists before the decor is
        // measured.
        ShadowLooper.idleMainLooper();
        View decor = a.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 400, 600);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(400, 600, android.graphics.Bitmap.Config.ARGB_8888);
        decor.draw(new android.graphics.Canvas(bitmap));
        int[] at = new int[2];
        a.view.getLocationInWindow(at);
        // The bitmap holds the whole decor, so the view's window offset is added to reach its
        // point (5, 5).
        assertEquals(0xFFFF0000, bitmap.getPixel(at[0] + 5, at[1] + 5));
        clicks = 0;
        long t = SystemClock.uptimeMillis();
        // The touch goes straight to the host view, so (5, 5) is in that view's own coordinates,
        // the same point whose colour was checked.
        a.view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0));
        // Lets queued main-looper work run between down and up, as it would between two real touch
        // events.
        ShadowLooper.idleMainLooper();
        a.view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5f, 5f, 0));
        ShadowLooper.idleMainLooper();
        assertEquals(1, clicks);
    }
}
