/*
 * Checks which entries the board's selection panel runs when tapped along its top edge, in normal
 * view and in whole-map view. Each sweep sets the static world, game and wholeMap fields, then
 * builds BoardActivity, whose composition reads them to compose BoardOverlay.SelectionPanel with
 * callbacks that append their names to the shared taps list. The sweep waits for the game's state,
 * lays the window out at 400 by 300, taps every 4 pixels across one row, and reports the names hit
 * from left to right.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The map panel over the board of a running game (BoardOverlay.mapPanel): a row of buttons for the
 * game menu, layers, goals, chat and close, each running the entry the root hands the board; on the
 * whole-map view only the button that brings the panels back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapPanelTest {
    /**
     * Static, because Robolectric builds BoardActivity from its class alone: the sweep sets these
     * before the build, and onCreate's composition reads them.
     */
    static WorldMap world;
    static FrameSyncer game;
    static boolean wholeMap;
    static final List<String> taps = new ArrayList<>();

    /**
     * The sweep learns which button a tap hit only from the name this callback appends last.
     */
    static ContentSlot3 entry(String name) {
        return () -> {
            taps.add(name);
            return UnitValue.INSTANCE;
        };
    }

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
            StateHolder focus = StateFactory.mutableStateOf(null);
            view.setContent(new RestartableLambda(1, false, (ComposeFunction) (c, changed) -> {
                BoardOverlay.SelectionPanel(game, art, null, null, entry("menu"), entry("layers"), entry("goals"), v -> v, focus,
                        entry("panels"), false, entry("chat"), wholeMap, entry("close"), (Composer) c, 0);
                return Unit.INSTANCE;
            }));
            // Registers the activity as the view tree's lifecycle owner on the decor view before
            // setContentView attaches the ComposeView.
            getWindow().getDecorView().setTag(com.rm.interchange.R.id.view_tree_lifecycle_owner, this);
            setContentView(view);
        }
        @Override protected void onStart() { super.onStart(); registry.handleLifecycleEvent(LifecycleEvent.ON_START); }
        @Override protected void onResume() { super.onResume(); registry.handleLifecycleEvent(LifecycleEvent.ON_RESUME); }
    }

    // Taps along the top of the board, left to right; each entry is listed once, in the order hit.
    private static List<String> sweep(boolean whole) throws InterruptedException {
        wholeMap = whole;
        taps.clear();
        world = new WorldMap(new GridSize(32, 32, 7L, 1950, Region2.MARITIMES, 1, 3, 2, 0), new Callbacks(new ArrayList()), true);
        game = new FrameSyncer(() -> world, null);
        try {
            BoardActivity activity = Robolectric.buildActivity(BoardActivity.class).setup().get();
            View decor = activity.getWindow().getDecorView();
            // The board shows once the worker has its world (LabelSync looks once a frame).
            for (int i = 0; i < 100 && game.state == null; i++) {
                Thread.sleep(20L);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The decor is measured and placed at exactly 400 by 300, so the tap coordinates fall
            // on known positions.
            decor.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 400, 300);
            List<String> hit = new ArrayList<>();
            // Makes 100 taps at x = 2, 6, ..., 398, all on the row y = 24; a down and an up 50 ms
            // apart at the same point make one tap.
            for (float x = 2f; x < 400f; x += 4f) {
                int before = taps.size();
                long t = SystemClock.uptimeMillis();
                activity.view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 24f, 0));
                activity.view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 24f, 0));
                // Idling the main looper for 60 ms lets the click run before taps is read.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
                if (taps.size() > before) {
                    String name = taps.get(taps.size() - 1);
                    // A button spans several 4-pixel steps, so a run of the same name collapses to
                    // one entry; the same name can still appear twice if another name falls
                    // between.
                    if (hit.isEmpty() || !hit.get(hit.size() - 1).equals(name)) {
                        hit.add(name);
                    }
                }
            }
            return hit;
        } finally {
            // Stops the game and interrupts its worker thread even when the sweep fails, so no
            // worker carries over into the next test.
            game.setActive(false);
            game.getRunner().thread.interrupt();
        }
    }

    @Test
    public void thePanelsButtonsRunTheirEntries() throws InterruptedException {
        assertEquals(List.of("menu", "layers", "goals", "chat", "close"), sweep(false));
    }

    @Test
    public void theWholeMapShowsOnlyThePanelsBackButton() throws InterruptedException {
        assertEquals(List.of("panels"), sweep(true));
    }
}
