package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The game menu's news panel (PanelContent kind 1, as MenuSetSection makes it): a notice the world
 * posts shows as its news line; showing headlines only, a notice of a kind that is no headline
 * doesn't; a tapped line hands the place of what it is about (the notice's subject) to the map; the
 * month's warning to a company in the red shows as its own line, not as a fire.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsPanelTest {
    static WorldMap world;
    static boolean showAll;
    static final List<Object> focused = new ArrayList<>();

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
            // All kinds, or the headline kinds only (MenuSetSection.allowedKeys).
            StateHolder showAll = StateFactory.mutableStateOf(Boolean.valueOf(NewsPanelTest.showAll));
            ComposeFunction onFocus = (x, y) -> {
                focused.add(new Pair2(x, y));
                return kotlin.Unit.INSTANCE;
            };
            view.setContent(new RestartableLambda(1, false, (ComposeFunction) (c, changed) -> {
                Palette colors = (Palette) ((Composer) c).consume(AppLocals.localColors);
                PanelContent panel = new PanelContent(world, colors, showAll, "", Collections.nCopies(12, "month"), onFocus);
                ComposeViewLayoutTest.node((Composer) c, ComposeViewLayoutTest.COLUMN, Identity.INSTANCE, () -> panel.invoke(c, 0));
                return kotlin.Unit.INSTANCE;
            }));
            getWindow().getDecorView().setTag(com.rm.interchange.R.id.view_tree_lifecycle_owner, this);
            setContentView(view);
        }
        @Override protected void onStart() { super.onStart(); registry.handleLifecycleEvent(LifecycleEvent.ON_START); }
        @Override protected void onResume() { super.onResume(); registry.handleLifecycleEvent(LifecycleEvent.ON_RESUME); }
    }

    // The panel as it draws the world now, laid out.
    private static PanelActivity panel() {
        PanelActivity activity = Robolectric.buildActivity(PanelActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 400, 2000);
        return activity;
    }

    // The texts the panel draws for the world as it is now, joined.
    private static String shown() {
        List<String> texts = new ArrayList<>();
        ChatPanelTest.texts(((AndroidComposeView) panel().view.getChildAt(0)).getRoot(), texts);
        // Lines of the years 1900 to 1969 are upper-cased.
        return String.join("|", texts).toLowerCase(java.util.Locale.ROOT);
    }

    private static void newWorld() {
        PackData pack = new PackData("test", 1, new LinkedHashMap(), new LinkedHashMap(), "", "", new ArrayList(), new ArrayList(),
                new ArrayList(), new ArrayList(), new ArrayList(), new LinkedHashMap(), 0L, new ArrayList(), new ArrayList());
        world = new WorldMap(new GridSize(64, 64, 3L, 1950, Region2.MIXED, 1, 3, 2, 0), new Callbacks(Collections.singletonList(pack)), true);
        world.news.clear();
    }

    @Test
    public void aNoticeShowsInTheNews() {
        newWorld();
        showAll = true;
        assertFalse(shown().contains("washout"));

        // Water run down onto track posts a notice (Geometry.raiseEvent, kind 9): its line shows.
        Geometry.raiseEvent(9, world.indexOf(5, 5), world);
        assertTrue(shown().contains("washout"));
    }

    @Test
    public void headlinesLeaveOutOtherKinds() {
        newWorld();
        showAll = false;

        // A train held up by snow (kind 5) is news, but no headline.
        WorldRules.postNotice(5, 0, world);
        assertFalse(shown().contains("snowbound"));
        showAll = true;
        assertTrue(shown().contains("snowbound"));
    }

    @Test
    public void aCompanyInTheRedIsWarnedAtTheMonthsEnd() {
        newWorld();
        showAll = true;
        ((StreamState) world.companies.get(0)).baseTime = -1000L;
        // The last day of January: the next day starts a month, whose report warns the company.
        world.tickCounter = 30L * world.ticksPerDay();
        new LockstepSync(world).advance(world.ticksPerDay());
        String shown = shown();
        assertTrue(shown, shown.contains("in the red"));
        assertFalse(shown, shown.contains("fire"));
    }

    // The node drawing a text that holds part, ignoring case.
    private static LayoutNode line(LayoutNode node, String part) {
        List<String> texts = new ArrayList<>();
        ChatPanelTest.texts(node, texts);
        if (texts.size() == 1 && texts.get(0).toLowerCase(java.util.Locale.ROOT).contains(part)) {
            return node;
        }
        for (LayoutNode child : node.getChildren()) {
            LayoutNode found = line(child, part);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aSubsidyLineFocusesItsPlace() {
        newWorld();
        showAll = true;
        focused.clear();
        // A subsidy between the first two towns is offered (SharedUtils posts its index, kind 12).
        Town from = (Town) world.towns.get(0);
        world.contracts.add(new Contract(0, 0, 1, true));
        CostTable.scheduleEvent(12, world.contracts.size() - 1, world);

        AndroidComposeView view = (AndroidComposeView) panel().view.getChildAt(0);
        LayoutNode row = line(view.getRoot(), "subsidy offered");
        assertTrue(row != null);
        ChatPanelTest.tap(view, row);
        assertEquals(Collections.singletonList(new Pair2(Float.valueOf(from.x), Float.valueOf(from.y))), focused);
    }
}
