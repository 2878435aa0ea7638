/*
 * Hosts UiLambda in a bare Activity that is its own LifecycleOwner, then counts the composed
 * root's children and sends a tap to see which action runs. show stores the save summary in a
 * static before the activity is built, because onCreate reads it when it constructs the entries.
 * It then idles the looper and lays the decor out at 400 by 600, so the nodes have positions a tap
 * can hit. Each of the seven actions bumps its own slot in the shared taps array.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;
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

/**
 * The title screen's entries (UiLambda, the content CityUiSections.TitledDialog puts in its Panel):
 * the game's name and six entries, plus continue and the last save's summary when there is one,
 * each entry a SettingsRow whose tap runs its own action. The entries are composed straight under
 * the root here, so they overlap and a tap reaches the last one (multiplayer).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TitleEntriesTest {
    /**
     * A null value builds the entries without continue or a summary, which is the
     * seven-versus-nine case.
     */
    static String lastSave;
    /**
     * The array is static and never cleared, so the expected counts hold only while no other test
     * taps. Index 0 is the action passed before the colours, and 1 to 6 are the rest in argument
     * order.
     */
    static final int[] taps = new int[7];

    /**
     * Each call makes a separate callback bound to its index, so a count traces back to the
     * argument position that got it.
     */
    static ContentSlot3 tap(int entry) {
        return () -> {
            taps[entry]++;
            return UnitValue.INSTANCE;
        };
    }

    /**
     * The activity moves its registry through create, start and resume in step with its own
     * callbacks. Its decor is tagged as view_tree_lifecycle_owner before setContentView, so the
     * attached ComposeView can find an owner.
     */
    public static class TitleActivity extends Activity implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);
        ComposeView view;
        public LifecycleRegistry getLifecycle() { return registry; }
        @Override protected void onCreate(Bundle b) {
            super.onCreate(b);
            // The strings come from the app's assets, as MainActivity publishes them.
            ResourceFileReader.assets = new MultiStore(this, (byte) 22);
            registry.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
            view = new ComposeView(this);
            view.setParentCompositionContext(null);
            UiLambda entries = new UiLambda(lastSave, tap(0), Colors.defaultColors, tap(1), tap(2), tap(3), tap(4), tap(5), tap(6));
            view.setContent(new RestartableLambda(1, false, (ComposeFunction) (c, changed) -> entries.invoke(c, 0)));
            getWindow().getDecorView().setTag(com.rm.interchange.R.id.view_tree_lifecycle_owner, this);
            setContentView(view);
        }
        @Override protected void onStart() { super.onStart(); registry.handleLifecycleEvent(LifecycleEvent.ON_START); }
        @Override protected void onResume() { super.onResume(); registry.handleLifecycleEvent(LifecycleEvent.ON_RESUME); }
    }

    private static TitleActivity show(String save) {
        lastSave = save;
        // setup() drives create, start and resume. Idling the main looper afterwards lets the
        // pending composition apply.
        TitleActivity activity = Robolectric.buildActivity(TitleActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 400, 600);
        return activity;
    }

    private static int entries(TitleActivity activity) {
        // These are the composition root's direct children: 7 without a save and 9 with one.
        return ((AndroidComposeView) activity.view.getChildAt(0)).getRoot().children.size();
    }

    @Test
    public void continueShowsOnlyWithALastSave() {
        assertEquals(7, entries(show(null)));
        assertEquals(9, entries(show("Year 1852 \u00b7 Northfield")));
    }

    @Test
    public void aTapRunsThatEntrysAction() {
        TitleActivity activity = show(null);
        // Down and up at (200, 300), the middle of the 400 by 600 layout, 50 ms apart. Only slot 6
        // is expected to count.
        long t = SystemClock.uptimeMillis();
        activity.view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200f, 300f, 0));
        activity.view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 200f, 300f, 0));
        ShadowLooper.idleMainLooper();
        assertArrayEquals(new int[] {0, 0, 0, 0, 0, 0, 1}, taps);
    }
}
