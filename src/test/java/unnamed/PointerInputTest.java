/*
 * Checks that a touch dispatched to a composed view reaches a pointer-input handler in coordinates
 * local to the handler's node. The activity composes CONTENT, whose padded node carries HANDLER.
 * The test lays the window out, sends a down and an up at (25, 22), and reads back the frames
 * HANDLER recorded in the shared list.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import java.util.ArrayList;
import java.util.List;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, manifest = Config.NONE)
public class PointerInputTest {
    /**
     * Static and never cleared, so the count of two frames holds only while this test is the one
     * test whose touches reach HANDLER.
     */
    static final List<PointerFrame> frames = new ArrayList<>();

    // Waits for Main-pass events in a loop, as a lowered handler does, recording each.
    static final PointerInputEventHandler HANDLER = (scope, outer) -> scope.awaitEvent(MainDispatcher.Main, new kotlin.coroutines.Continuation<Object>() {
        public kotlin.coroutines.CoroutineContext getContext() { return outer.getContext(); }
        // Re-arms the wait with this same continuation after recording each frame, so every later
        // event is recorded too, not just the first.
        public void resumeWith(Object result) { frames.add((PointerFrame) result); scope.awaitEvent(MainDispatcher.Main, this); }
    });

    // A node filling the host inside 10px padding, so the handler's node sits at (10, 10) of it.
    static final RestartableLambda CONTENT = new RestartableLambda(3, false, (ComposeFunction) (c, ch) -> {
        ComposeViewLayoutTest.node((Composer) c, ComposeViewLayoutTest.SMALL,
                PointerInputUtils.pointerInput(new ComposeViewLayoutTest.PadEl(), kotlin.Unit.INSTANCE, HANDLER), null);
        return kotlin.Unit.INSTANCE;
    });

    public static class TouchActivity extends ComposeViewLayoutTest.TestActivity {
        @Override RestartableLambda content() { return CONTENT; }
    }

    @Test
    public void touchReachesHandler() {
        TouchActivity a = Robolectric.buildActivity(TouchActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        View decor = a.getWindow().getDecorView();
        // Measuring and laying out the decor at exactly 400 by 600 gives the composed view bounds
        // before any touch is dispatched to it.
        decor.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 400, 600);
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 25f, 22f, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 25f, 22f, 0);
        assertTrue(a.view.dispatchTouchEvent(down));
        assertTrue(a.view.dispatchTouchEvent(up));
        ShadowLooper.idleMainLooper();
        assertEquals(2, frames.size());
        assertEquals(1, frames.get(0).type);
        Pointer p = frames.get(0).changes.get(0);
        assertTrue(p.pressed);
        // The position packs the x float's bits in the high 32 bits and y's in the low 32; the
        // touch at 25 and 22, less the node's offset of 10, gives 15 and 12.
        assertEquals(15f, Float.intBitsToFloat((int) (p.position >> 32)), 0.01f);
        assertEquals(12f, Float.intBitsToFloat((int) p.position), 0.01f);
        assertEquals(2, frames.get(1).type);
    }
}
