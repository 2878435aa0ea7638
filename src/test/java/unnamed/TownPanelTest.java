/*
 * Composes TransactionListContent for a town of a freshly generated world inside one column in a
 * bare Activity, and counts that column's children. onCreate reads world, town and player from
 * static fields, so each test sets them before calling rows. rows builds a new activity every
 * time, so the panel shows the town as it is at that moment. One test compares the count before
 * and after the town gets action 3. The other compares the count for player 0 with the count for
 * player -1.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * A town's panel (first-commit TransactionListContent, kind 2, as CityUiSections.HomeSection creates it):
 * with no town action running it shows no running-actions section; road works started in the town bring
 * that section with their row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TownPanelTest {
    /**
     * Static so that PanelActivity.onCreate can read it; set it before rows() is called.
     */
    static WorldMap world;
    static NameEntry town;
    /**
     * Stays 0, the first company, unless a test changes it and restores it.
     */
    static int player;

    public static class PanelActivity extends Activity implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);
        ComposeView view;
        public LifecycleRegistry getLifecycle() { return registry; }
        @Override protected void onCreate(Bundle b) {
            super.onCreate(b);
            ResourceFileReader.assets = new MultiStore(this, (byte) 22);
            registry.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
            view = new ComposeView(this);
            view.setParentCompositionContext(null);
            Command onRename = name -> kotlin.Unit.INSTANCE;
            ContentSlot3 onClose = () -> kotlin.Unit.INSTANCE;
            // Eight level labels and seven price labels, all placeholders. The town is cast to
            // Cell, so whatever the test stores in town must also be a Cell.
            TransactionListContent panel = new TransactionListContent(world, player, (Cell) town, Collections.nCopies(8, "level"), null,
                    Collections.nCopies(7, "price"), onRename, onClose);
            // The panel is wrapped in a COLUMN node, which rows() reaches as the root's first
            // child.
            view.setContent(new RestartableLambda(1, false, (ComposeFunction) (c, changed) -> {
                ComposeViewLayoutTest.node((Composer) c, ComposeViewLayoutTest.COLUMN, Identity.INSTANCE, () -> panel.invoke(c, 0));
                return kotlin.Unit.INSTANCE;
            }));
            getWindow().getDecorView().setTag(com.rm.interchange.R.id.view_tree_lifecycle_owner, this);
            setContentView(view);
        }
        @Override protected void onStart() { super.onStart(); registry.handleLifecycleEvent(LifecycleEvent.ON_START); }
        @Override protected void onResume() { super.onResume(); registry.handleLifecycleEvent(LifecycleEvent.ON_RESUME); }
    }

    // The panel's rows, composed afresh for the town as it is now.
    private static int rows() {
        PanelActivity activity = Robolectric.buildActivity(PanelActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 400, 2000);
        // Root, then the COLUMN from setContent, then its children: the panel's top-level rows.
        return ((AndroidComposeView) activity.view.getChildAt(0)).getRoot().children.get(0).children.size();
    }

    @Test
    public void roadWorksBringTheRunningActionsSection() {
        PackData pack = new PackData("test", 1, new LinkedHashMap(), new LinkedHashMap(), "", "", new ArrayList(), new ArrayList(),
                new ArrayList(), new ArrayList(), new ArrayList(), new LinkedHashMap(), 0L, new ArrayList(), new ArrayList());
        world = new WorldMap(new GridSize(64, 64, 3L, 1950, Region2.MIXED, 1, 3, 2, 0), new Callbacks(Collections.singletonList(pack)), true);
        town = (NameEntry) world.towns.get(0);
        StreamState company = (StreamState) world.companies.get(0);
        // Sets a balance of ten million in the field the works are charged to, so the cost can be
        // paid.
        company.baseTime = 10000000L;
        int quiet = rows();

        // Road works (town action 3), paid for by the company (History.handle).
        world.apply(new HistoryAction(0, town.id, 3));
        assertEquals(TownActions.ADVERT_DAYS, town.advertTimer);
        // Two more rows are expected: the running-actions caption and the road works' row.
        assertEquals("a caption and the road works' row", quiet + 2, rows());
    }

    @Test
    public void aWatcherSeesTheTownActions() {
        PackData pack = new PackData("test", 1, new LinkedHashMap(), new LinkedHashMap(), "", "", new ArrayList(), new ArrayList(),
                new ArrayList(), new ArrayList(), new ArrayList(), new LinkedHashMap(), 0L, new ArrayList(), new ArrayList());
        world = new WorldMap(new GridSize(64, 64, 3L, 1950, Region2.MIXED, 1, 3, 2, 0), new Callbacks(Collections.singletonList(pack)), true);
        town = (NameEntry) world.towns.get(0);
        // The baseline is counted with player still 0.
        int asCompany = rows();
        // A joined player watching plays company -1 (Connection.localPlayer).
        player = -1;
        try {
            assertEquals("the same rows, without the actions' costs", asCompany, rows());
        } finally {
            // Restored even when the assertion fails, because player is static and every later
            // activity reads it.
            player = 0;
        }
    }
}
