package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The tool bar on the board of a running game (BoardOverlay.toolBar, the first commit's
 * ListItemsContent): a tap on the Road group's button puts the road tool in the board's hand
 * (ToolSelectAction, PickTabHandler, BoardHelpers.resetStateTo), so a drag over the board then lays
 * a road from the cell under the press to the cell under the release; zoomed in and back out, the
 * board shows the view it opened with (a pinch stops at BrushMath's floor, where it opens).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BoardToolBarTest {
    static WorldMap world;
    static FrameSyncer game;
    static StateHolder focus;
    // The settings the board reads its layers from (none unless a test sets them after newGame).
    static ListViewModel settings;
    final ByteSource assets = ResourceFileReader.assets;

    public static class BoardActivity extends Activity implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);
        ComposeView view;
        public LifecycleRegistry getLifecycle() { return registry; }
        @Override protected void onCreate(Bundle b) {
            super.onCreate(b);
            ResourceFileReader.assets = new MultiStore(this, (byte) 22);
            registry.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
            view = new ComposeView(this);
            view.setParentCompositionContext(null);
            CoroutineScope scope = new CompositionCoroutineScope(HandlerDispatcher.getMain());
            RouteCache art = new RouteCache(new BoardArt(), scope);
            ContentSlot3 none = () -> UnitValue.INSTANCE;
            // The board lies in a box that fills the screen, as the root screen's box holds it.
            view.setContent(new RestartableLambda(1, false, (ComposeFunction) (c, changed) -> {
                ComposeViewLayoutTest.node((Composer) c, LayoutPolicies.rememberPolicy(LocalKeys.topStart, false),
                        (Modifier) ModifierSizes.fillMaxSize, () -> BoardOverlay.SelectionPanel(game, art, settings, null, none, none, none,
                                v -> v, focus, none, false, none, false, none, (Composer) c, 0));
                return Unit.INSTANCE;
            }));
            getWindow().getDecorView().setTag(com.rm.interchange.R.id.view_tree_lifecycle_owner, this);
            setContentView(view);
        }
        @Override protected void onStart() { super.onStart(); registry.handleLifecycleEvent(LifecycleEvent.ON_START); }
        @Override protected void onResume() { super.onResume(); registry.handleLifecycleEvent(LifecycleEvent.ON_RESUME); }
    }

    @After
    public void restore() {
        ResourceFileReader.assets = assets;
    }

    static void touch(BoardActivity a, int action, long down, long at, float x, float y) {
        a.view.dispatchTouchEvent(MotionEvent.obtain(down, at, action, x, y, 0));
    }

    static WorldMap newWorld() {
        return new WorldMap(new GridSize(64, 64, 3L, 1950, Region2.MIXED, 1, 3, 2, 0), new Callbacks(new ArrayList()), true);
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

    /** A paused game on the world, for the board to show with its focus holder empty. */
    static FrameSyncer newGame(WorldMap w) {
        world = w;
        game = new FrameSyncer(() -> w, null);
        game.paused = true;
        focus = StateFactory.mutableStateOf(null);
        settings = null;
        return game;
    }

    /** Opens the board and waits for the worker's first state. */
    static BoardActivity openBoard() throws InterruptedException {
        BoardActivity a = Robolectric.buildActivity(BoardActivity.class).setup().get();
        for (int i = 0; i < 100 && game.state == null; i++) {
            Thread.sleep(20L);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return a;
    }

    @Test
    public void theRoadButtonThenADragLaysARoad() throws InterruptedException {
        layRoad(false);
    }

    // Two fingers spread about the board's middle, then pinch in past the floor: the view is the
    // opening one again, so the drag lands where a camera of the board's kind as it opens says.
    @Test
    public void zoomingOutReturnsToTheOpeningView() throws InterruptedException {
        layRoad(true);
    }

    static void layRoad(boolean zoomInAndOut) throws InterruptedException {
        newGame(newWorld());
        try {
            BoardActivity a = openBoard();
            LayoutNode root = ((AndroidComposeView) a.view.getChildAt(0)).getRoot();
            float width = root.getWidth();
            float height = root.getHeight();
            float middle = height / 2f;
            if (zoomInAndOut) {
                float x = width / 2f;
                BoardPanTest.twoFingers(a.view, new float[]{x - 50, middle}, new float[]{x + 50, middle}, new float[]{x - 100, middle}, new float[]{x + 100, middle});
                BoardPanTest.twoFingers(a.view, new float[]{x - 100, middle}, new float[]{x + 100, middle}, new float[]{x - 20, middle}, new float[]{x + 20, middle});
            }

            // The board's view is moved (through the focus holder) over land that takes the road, as
            // a camera of the board's kind finds it on a world made alike.
            Camera look = new Camera(64, 64);
            SubPixelBounds from = null;
            SubPixelBounds to = null;
            search:
            for (int y = 8; y < 56; y += 2) {
                for (int x = 8; x < 56; x += 2) {
                    look.cameraX = x;
                    look.cameraY = y;
                    from = look.hitTest(world, 120f, middle, width, height);
                    to = look.hitTest(world, 170f, middle, width, height);
                    if (from != null && to != null && builds(from, to)) {
                        focus.setValue(new Pair2(Float.valueOf(x), Float.valueOf(y)));
                        break search;
                    }
                    from = null;
                }
            }
            assertNotNull("some land takes a road", from);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
            int start = world.toIndex(from.getTileX(), from.getTileY());
            int end = world.toIndex(to.getTileX(), to.getTileY());
            assertTrue("the drag spans cells", start != end);

            // The bar is a column in the middle of the right edge: 4 padding, then seven buttons 56
            // high 4 apart (Inspect, Rail, Road, ..., Remove); Road's middle is 4 + 2 * 60 + 28 from its top.
            float d = a.getResources().getDisplayMetrics().density;
            float top = (height - 424f * d) / 2f;
            float bx = width - 20f * d;
            float by = top + 152f * d;
            long t = SystemClock.uptimeMillis();
            touch(a, MotionEvent.ACTION_DOWN, t, t, bx, by);
            touch(a, MotionEvent.ACTION_UP, t, t + 50, bx, by);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));

            assertEquals(0, world.roads[start]);
            t = SystemClock.uptimeMillis();
            touch(a, MotionEvent.ACTION_DOWN, t, t, 120f, middle);
            for (int i = 1; i <= 4; i++) {
                touch(a, MotionEvent.ACTION_MOVE, t, t + 10 * i, 120f + 12.5f * i, middle);
            }
            touch(a, MotionEvent.ACTION_UP, t, t + 60, 170f, middle);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
            for (int i = 0; i < 200 && (world.roads[start] == 0 || world.roads[end] == 0); i++) {
                Thread.sleep(10L);
            }
            assertTrue("road at the press", world.roads[start] != 0);
            assertTrue("road at the release", world.roads[end] != 0);
            assertEquals(game.index, world.roadOwners[end]);
        } finally {
            shadowOf(Looper.getMainLooper()).idle();
            game.setActive(false);
            game.getRunner().thread.interrupt();
            game.getRunner().thread.join(5000L);
        }
    }
}

