package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The board's tools (ToolController as BoardOverlay.boardTools makes it, run by BoardGestures): one
 * finger dragged over the board with the road tool in hand lays a road from the cell under the press
 * to the cell under the release, through the world's Road action on the game's worker, where the
 * Inspect tool only pans; a tap with the raise tool raises the corner nearest the tap; an airport
 * the company may not build yet sets the tool's error and ticks its error signal.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, manifest = Config.NONE)
public class BoardToolTest {
    static Camera camera;
    static BoardGestures gestures;

    static final RestartableLambda CONTENT = new RestartableLambda(3, false, (ComposeFunction) (c, ch) -> {
        Boxes.box(PointerInputUtils.pointerInput((s51) ModifierSizes.fillMaxSize, camera, gestures), (Composer) c, 0);
        return kotlin.Unit.INSTANCE;
    });

    public static class BoardActivity extends ComposeViewLayoutTest.TestActivity {
        @Override RestartableLambda content() { return CONTENT; }
    }

    static void drag(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 4f,
                    y0 + (y1 - y0) * i / 4f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x1, y1, 0));
        ShadowLooper.idleMainLooper();
    }

    // The board's gestures over world, with the board's own tool controller.
    static ToolController board(FrameSyncer game, WorldMap world) {
        camera = new Camera(64, 64);
        camera.zoom = 16.0F;
        CoroutineScope scope = new CompositionCoroutineScope(HandlerDispatcher.getMain());
        TileLayer layer = new TileLayer(world, new RouteCache(new BoardArt(), scope), scope);
        ToolController tools = BoardOverlay.boardTools(game, world, camera);
        gestures = new BoardGestures(camera, world, StateFactory.mutableStateOf(tools), layer, new boolean[4]);
        return tools;
    }

    static void layout(BoardActivity a) {
        ShadowLooper.idleMainLooper();
        View decor = a.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 400, 600);
    }

    // Ends the game's worker and waits for it, so no worker outlives the test.
    static void stop(FrameSyncer game) throws InterruptedException {
        game.setActive(false);
        game.getRunner().thread.interrupt();
        game.getRunner().thread.join(5000L);
    }

    static WorldMap newWorld() {
        return new WorldMap(new GridSize(64, 64, 3L, 1950, Region2.MIXED, 25, 3, 2, 0), new Callbacks(new ArrayList()), true);
    }

    static boolean builds(SubPixelBounds from, SubPixelBounds to) {
        WorldMap scratch = newWorld();
        if (scratch.roads[scratch.toIndex(from.getTileX(), from.getTileY())] != 0
                || scratch.roads[scratch.toIndex(to.getTileX(), to.getTileY())] != 0) {
            return false;
        }
        scratch.apply(new Road(0, from.getTileX(), from.getTileY(), to.getTileX(), to.getTileY(), 0, false, false));
        return scratch.roads[scratch.toIndex(from.getTileX(), from.getTileY())] != 0
                && scratch.roads[scratch.toIndex(to.getTileX(), to.getTileY())] != 0;
    }

    @Test
    public void aDragWithTheRoadToolLaysARoad() throws InterruptedException {
        WorldMap world = newWorld();
        FrameSyncer game = new FrameSyncer(() -> world, null);
        game.paused = true;
        try {
            ToolController tools = board(game, world);
            BoardActivity a = Robolectric.buildActivity(BoardActivity.class).setup().get();
            layout(a);
            float width = a.view.getWidth();
            float height = a.view.getHeight();

            // With Inspect in hand one finger pans the board and builds nothing.
            float cameraX = camera.cameraX;
            drag(a.view, 150f, 300f, 250f, 300f);
            assertTrue("the drag panned", camera.cameraX != cameraX);

            // The view is put over a stretch of land that takes the road (tried on a world made alike).
            tools.toolType.setValue(MapPick.Road);
            SubPixelBounds from = null;
            SubPixelBounds to = null;
            search:
            for (int y = 8; y < 56; y += 2) {
                for (int x = 8; x < 56; x += 2) {
                    camera.cameraX = x;
                    camera.cameraY = y;
                    from = camera.hitTest(world, 150f, 300f, width, height);
                    to = camera.hitTest(world, 250f, 300f, width, height);
                    if (from != null && to != null && builds(from, to)) {
                        break search;
                    }
                    from = null;
                }
            }
            assertNotNull("some land takes a road", from);
            int start = world.toIndex(from.getTileX(), from.getTileY());
            int end = world.toIndex(to.getTileX(), to.getTileY());
            assertTrue("the drag spans cells", start != end);
            assertEquals(0, world.roads[start]);
            drag(a.view, 150f, 300f, 250f, 300f);
            for (int i = 0; i < 200 && (world.roads[start] == 0 || world.roads[end] == 0); i++) {
                Thread.sleep(10L);
            }
            assertTrue("road at the press", world.roads[start] != 0);
            assertTrue("road at the release", world.roads[end] != 0);
            assertEquals(game.index, world.roadOwners[end]);
            // The drag's preview is gone once the road is sent.
            assertEquals(null, tools.busState.getValue());
        } finally {
            stop(game);
        }
    }

    @Test
    public void aTapWithTheRaiseToolRaisesACorner() throws InterruptedException {
        WorldMap world = newWorld();
        FrameSyncer game = new FrameSyncer(() -> world, null);
        game.paused = true;
        try {
            ToolController tools = board(game, world);
            BoardActivity a = Robolectric.buildActivity(BoardActivity.class).setup().get();
            layout(a);
            tools.toolType.setValue(MapPick.Unlock);
            SubPixelBounds hit = camera.hitTest(world, 200f, 300f, a.view.getWidth(), a.view.getHeight());
            assertNotNull(hit);
            int x = MiscUtils.roundToInt(hit.x);
            int y = MiscUtils.roundToInt(hit.y);
            int level = world.getX(x, y);
            long t = SystemClock.uptimeMillis();
            a.view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200f, 300f, 0));
            a.view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 200f, 300f, 0));
            ShadowLooper.idleMainLooper();
            for (int i = 0; i < 200 && world.getX(x, y) == level; i++) {
                Thread.sleep(10L);
            }
            assertEquals(level + 1, world.getX(x, y));
        } finally {
            stop(game);
        }
    }

    @Test
    public void anAirportTheCompanyMayNotBuildReportsItsError() throws InterruptedException {
        WorldMap world = newWorld();
        FrameSyncer game = new FrameSyncer(() -> world, null);
        game.paused = true;
        try {
            ToolController tools = BoardOverlay.boardTools(game, world, new Camera(64, 64));
            tools.toolType.setValue(MapPick.Airport);
            // Kind 6, the water base, comes only after 2030 (AirportTraffic.checkBuild code 1).
            tools.baseLength.setIntValue(6);
            tools.handleClick(new SubPixelBounds(20.5F, 20.5F, 0.0F, 0.0F));
            tools.handleClick(new SubPixelBounds(20.5F, 20.5F, 0.0F, 0.0F));
            assertEquals(1, tools.lastError.getIntValue());
            // Each refusal ticks the signal, so a repeated error shows again.
            assertEquals(2, tools.errorSignal.getIntValue());
        } finally {
            // The main recomposer posts one flush for these writes: it runs before the test ends.
            ShadowLooper.idleMainLooper();
            stop(game);
        }
    }
}
