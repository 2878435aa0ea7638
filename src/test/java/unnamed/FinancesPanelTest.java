/*
 * Builds a 32 by 32 world in which the first company spends twice across a year end, with the tick
 * moved through day 364 into the new year between the two spends. It then shows
 * Screens.StateSummary inside a minimal activity and reads the laid-out texts. PanelActivity acts
 * as its own lifecycle owner and swaps a MultiStore into ResourceFileReader.assets; the @After
 * method puts the old assets back and destroys the activity. The assertions find the construction
 * and new-trains figures by their positions in the text list, relative to "-$5,000" and "Total".
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The game menu's finance overlay (Screen.Finances: Screens.StateSummary, CityUiSections.MoneySection)
 * over a world that has seen a year end: the books show what the company spent before the new year
 * under last year and what it spent since under this year, with their totals.
 * (Needs CityUiSections.Books with StatRow, and Finance.yearlyUpdate turning the ledger over.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FinancesPanelTest {
    /**
     * Static because onCreate reads it while Robolectric builds the activity, so the test must set
     * it before setup().
     */
    static WorldMap world;
    org.robolectric.android.controller.ActivityController<PanelActivity> controller;
    /**
     * Captured at construction, before onCreate replaces the global, so restore can put back the
     * assets other tests use.
     */
    final ByteSource assets = ResourceFileReader.assets;

    public static class PanelActivity extends Activity implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);
        ComposeView view;
        public LifecycleRegistry getLifecycle() { return registry; }
        @Override protected void onCreate(Bundle b) {
            super.onCreate(b);
            ResourceFileReader.assets = new MultiStore(this, (byte) 22);
            // Lifecycle events follow the activity's callbacks: create here, start and resume
            // below. The composition's owner thereby reaches resumed along with the activity.
            registry.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
            view = new ComposeView(this);
            view.setParentCompositionContext(null);
            ContentSlot3 onClose = () -> UnitValue.INSTANCE;
            ComposeFunction onFocus = (x, y) -> UnitValue.INSTANCE;
            view.setContent(new RestartableLambda(1, false, (ComposeFunction) (c, changed) -> {
                Screens.StateSummary(world, onFocus, onClose, (Composer) c, 0);
                return UnitValue.INSTANCE;
            }));
            // Tags the decor view with this activity as the view tree's lifecycle owner before
            // setContentView attaches the ComposeView.
            getWindow().getDecorView().setTag(com.rm.interchange.R.id.view_tree_lifecycle_owner, this);
            setContentView(view);
        }
        @Override protected void onStart() { super.onStart(); registry.handleLifecycleEvent(LifecycleEvent.ON_START); }
        @Override protected void onResume() { super.onResume(); registry.handleLifecycleEvent(LifecycleEvent.ON_RESUME); }
    }

    @After
    public void restore() {
        ResourceFileReader.assets = assets;
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theBooksShowThisYearAndLastYear() {
        world = new WorldMap(new GridSize(32, 32, 7L, 1950, Region2.MARITIMES, 1, 3, 2, 0), new Callbacks(new ArrayList()), true);
        StreamState company = (StreamState) world.companies.get(0);
        // Building before the year's last day, a vehicle after the new year.
        MapOps.spend(world, company, 0, 5000L);
        // The tick is set to the start of day 364 and a full day is advanced, which crosses into
        // the new year. So the 5000 spent before lands in last year and the 700 spent after in
        // this year.
        world.tickCounter = 364L * world.ticksPerDay();
        new LockstepSync(world).advance(world.ticksPerDay());
        MapOps.spend(world, company, 1, 700L);

        controller = Robolectric.buildActivity(PanelActivity.class).setup();
        PanelActivity activity = controller.get();
        ShadowLooper.idleMainLooper();
        View decor = activity.getWindow().getDecorView();
        // Measured and laid out by hand at 400 by 1000, so the composed rows exist before their
        // texts are collected.
        decor.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 400, 1000);
        List<String> texts = new ArrayList<>();
        // Fills texts from the root's layout nodes; the index checks below rely on the order it
        // gives.
        ChatPanelTest.texts(((AndroidComposeView) activity.view.getChildAt(0)).getRoot(), texts);
        String shown = String.join("|", texts);
        // The rows: label, this year, last year (construction comes after income, new trains after it).
        assertTrue(shown, shown.contains("|-$5,000|"));
        // Each row reads label, this year, last year. The construction row is label, "$0",
        // "-$5,000", so the cell before "-$5,000" is "$0". After it comes the next row's label,
        // then "-$700" at +2 and "$0" at +3.
        int construction = texts.indexOf("-$5,000");
        assertEquals("$0", texts.get(construction - 1));
        assertEquals("-$700", texts.get(construction + 2));
        assertEquals("$0", texts.get(construction + 3));
        int total = texts.indexOf("Total");
        assertTrue(total > construction);
        // Totals read this year, then last year. Last year's total must begin "-$5," because it
        // includes the 5000 construction spend.
        assertTrue(shown, texts.get(total + 1).startsWith("-$") && texts.get(total + 2).startsWith("-$5,"));
    }
}
