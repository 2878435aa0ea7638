/*
 * Composes the new-game settings form, ListScreenContent2, with every state at a fixed first
 * value, and checks that the rival level row comes and goes with the number of rivals. The test
 * sets the static rivals state, builds SettingsActivity, whose composition reads that state, and
 * counts the root layout node's direct children after each change. Going from 0 rivals to 2 must
 * give more children, and going back to 0 must give the first count again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The new-game screen's settings (first-commit ListScreenContent2, the settings CityUiSections.SaveDialog
 * lays out): composed with the dialog's states at their first values, the rival level row shows only
 * once there are rivals, and it comes and goes as the number of rivals changes.
 * (Needs ListScreenContent2 and its pieces in the build: CountRowContent, LabeledRowContent, FormRows,
 * IntSetter, OptionLabeler, PackToggle, SpacerLayout, SettingsStrings, OptionStrings.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewGameSettingsTest {
    /**
     * Static, because SettingsActivity is built from its class alone; it must be set before the
     * build, since onCreate hands this same state to the form.
     */
    static IntState rivals;

    public static class SettingsActivity extends Activity implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);
        ComposeView view;
        public LifecycleRegistry getLifecycle() { return registry; }
        @Override protected void onCreate(Bundle b) {
            super.onCreate(b);
            ResourceFileReader.assets = new MultiStore(this, (byte) 22);
            registry.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
            view = new ComposeView(this);
            view.setParentCompositionContext(null);
            // Four identical labels, held in one list that the three rows taking level names
            // share.
            List levels = Collections.nCopies(4, "level");
            ListScreenContent2 settings = new ListScreenContent2(Collections.emptyList(), Colors.defaultColors, null,
                    StateFactory.mutableStateOf(Region2.MIXED), Collections.nCopies(6, "region"), new IntState(256), new IntState(256),
                    new IntState(1850), new IntState(28), new IntState(1), levels, new IntState(2), levels, new IntState(2), levels,
                    new IntState(2), rivals, new IntState(1), new IntState(10), StateFactory.mutableStateOf(StartSetup.NORMAL),
                    StateFactory.mutableStateOf(ObjectivePreset.NONE), StateFactory.mutableStateOf(Boolean.TRUE),
                    StateFactory.mutableStateOf(Boolean.TRUE), StateFactory.mutableStateOf(Boolean.TRUE),
                    StateFactory.mutableStateOf(Boolean.TRUE), "en", StateFactory.mutableStateOf(Collections.emptySet()));
            view.setContent(new RestartableLambda(1, false, (ComposeFunction) (c, changed) -> settings.invoke(Boolean.FALSE, c, 0)));
            // The activity tags itself as lifecycle owner on the decor view before setContentView
            // attaches the ComposeView.
            getWindow().getDecorView().setTag(com.rm.interchange.R.id.view_tree_lifecycle_owner, this);
            setContentView(view);
        }
        @Override protected void onStart() { super.onStart(); registry.handleLifecycleEvent(LifecycleEvent.ON_START); }
        @Override protected void onResume() { super.onResume(); registry.handleLifecycleEvent(LifecycleEvent.ON_RESUME); }
    }

    /**
     * Lays the form out at 400 by 2000 so the long form has room, then counts only the root's
     * direct children; a row changes the count only when it is one of them.
     */
    private static int nodes(SettingsActivity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 400, 2000);
        return ((AndroidComposeView) activity.view.getChildAt(0)).getRoot().children.size();
    }

    @Test
    public void theRivalLevelRowFollowsTheNumberOfRivals() {
        rivals = new IntState(0);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        int without = nodes(activity);
        // The change takes effect only after the main looper is idled, which lets the composition
        // run again.
        rivals.setIntValue(2);
        ShadowLooper.idleMainLooper();
        int with = nodes(activity);
        assertTrue("the rival level row appears: " + without + " -> " + with, with > without);
        rivals.setIntValue(0);
        ShadowLooper.idleMainLooper();
        // Going back to 0 rivals must give exactly the first count again.
        assertEquals(without, nodes(activity));
    }
}
