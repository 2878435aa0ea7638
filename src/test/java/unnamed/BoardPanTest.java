/*
 * Checks that two-finger gestures on a bare box change the board's camera. The box's pointer input
 * is keyed by the camera and handled by the board's gesture object, which this test builds and
 * stores in static fields before the activity composes. Events are built by hand with fixed
 * pointer ids and sent to the compose view. A first gesture moves both fingers the same way, to
 * test panning. A second gesture spreads them about the same midpoint, to test zooming.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Pointer gestures on the board reach its camera (BoardGestures running TransformGestureHandler):
 * two fingers dragged together pan the map with them, and spreading them zooms about their
 * midpoint.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, manifest = Config.NONE)
public class BoardPanTest {
    /**
     * Static so the static content lambda can reach them; board() assigns them before the activity
     * is built.
     */
    static Camera camera;
    static BoardGestures gestures;

    static final RestartableLambda CONTENT = new RestartableLambda(3, false, (ComposeFunction) (c, ch) -> {
        // The board's box: the map's full size, its pointer input keyed by the camera.
        Boxes.box(PointerInputUtils.pointerInput((s51) ModifierSizes.fillMaxSize, camera, gestures), (Composer) c, 0);
        return kotlin.Unit.INSTANCE;
    });

    public static class BoardActivity extends ComposeViewLayoutTest.TestActivity {
        @Override RestartableLambda content() { return CONTENT; }
    }

    /**
     * Pointer ids equal their array index, so the first finger keeps id 0 and the second keeps id
     * 1 across all events of a gesture.
     */
    static MotionEvent event(long down, long time, int action, float[][] points) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[points.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[points.length];
        for (int i = 0; i < points.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[i][0];
            coords[i].y = points[i][1];
        }
        return MotionEvent.obtain(down, time, action, points.length, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    /**
     * The camera starts at zoom 8 over a 64 by 64 map; the decor is laid out at exactly 400 by 600
     * so the finger coordinates fall inside the box.
     */
    static BoardActivity board() {
        WorldMap map = new WorldMap(new GridSize(64, 64, 3L, 1950, Region2.MIXED, 1, 3, 2, 0),
                new Callbacks(Collections.emptyList()), false);
        camera = new Camera(64, 64);
        camera.zoom = 8.0F;
        CoroutineScope scope = new CompositionCoroutineScope(HandlerDispatcher.getMain());
        TileLayer layer = new TileLayer(map, new RouteCache(new BoardArt(), scope), scope);
        // No tool in hand: two fingers never reach the tool.
        gestures = new BoardGestures(camera, map, StateFactory.mutableStateOf(null), layer, new boolean[4]);
        BoardActivity a = Robolectric.buildActivity(BoardActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        View decor = a.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 400, 600);
        return a;
    }

    // Two fingers go down at a and b, move to a2 and b2, and lift.
    static void twoFingers(View view, float[] first, float[] second, float[] first2, float[] second2) {
        long t = SystemClock.uptimeMillis();
        // Pointer index 1 in the action's index bits marks the second finger going down or up.
        int secondDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        int secondUp = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        // If the first down is not consumed, the view receives nothing more of the gesture, so the
        // assertion fails here.
        assertTrue(view.dispatchTouchEvent(event(t, t, MotionEvent.ACTION_DOWN, new float[][]{first})));
        view.dispatchTouchEvent(event(t, t + 10, secondDown, new float[][]{first, second}));
        // A single move step: in the pan test both fingers shift by (+40, +20), so their midpoint
        // goes from (210, 300) to (250, 320) and their spacing stays 200.
        view.dispatchTouchEvent(event(t, t + 20, MotionEvent.ACTION_MOVE, new float[][]{first2, second2}));
        view.dispatchTouchEvent(event(t, t + 30, secondUp, new float[][]{first2, second2}));
        view.dispatchTouchEvent(event(t, t + 40, MotionEvent.ACTION_UP, new float[][]{first2}));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void twoFingerDragPansTheCamera() {
        BoardActivity a = board();
        // Built by the same pan call with the midpoint's shift of 40 and 20, so the expected
        // position comes from the camera's own arithmetic.
        Camera expected = new Camera(64, 64);
        expected.zoom = 8.0F;
        expected.pan(40.0F, 20.0F);
        float startX = camera.cameraX;

        twoFingers(a.view, new float[]{110, 300}, new float[]{310, 300}, new float[]{150, 320}, new float[]{350, 320});

        // Rules out a pan call that changes nothing, which would make the equality checks below
        // pass without any gesture.
        assertTrue(camera.cameraX != startX);
        assertEquals(expected.cameraX, camera.cameraX, 0.001F);
        assertEquals(expected.cameraY, camera.cameraY, 0.001F);
        assertEquals(8.0F, camera.zoom, 0.001F);

        // The next gesture runs too: the fingers spread from 200 to 400 apart about the same
        // midpoint, doubling the zoom.
        twoFingers(a.view, new float[]{110, 300}, new float[]{310, 300}, new float[]{10, 300}, new float[]{410, 300});
        // The spacing doubles from 200 to 400 with the midpoint fixed at (210, 300), so the zoom
        // goes from 8 to 16.
        assertEquals(16.0F, camera.zoom, 0.001F);
    }
}
