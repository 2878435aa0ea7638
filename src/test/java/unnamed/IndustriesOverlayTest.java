package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import java.util.ArrayList;
import java.util.Arrays;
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
 * The industries overlay (first-commit ContentLambda7, kind 4, as CityUiSections.FactorySection
 * creates it through InvokeArgsCapture) over a world with industries: it lists the open ones under
 * their type, a tap on one moves the map to it, and the add toggle lists the types open this year,
 * whose tap funds a new industry for the player (FundIndustryKey, applied by WorldMap).
 * (Needs SwitchingLambda2's case 4 in the build, with KeyComparator, OptionClick, LabeledControls.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IndustriesOverlayTest {
    static WorldMap world;
    static final List<Object> sent = new ArrayList<>();
    static final List<Object> picked = new ArrayList<>();

    public static class OverlayActivity extends Activity implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);
        ComposeView view;
        public LifecycleRegistry getLifecycle() { return registry; }
        @Override protected void onCreate(Bundle b) {
            super.onCreate(b);
            ResourceFileReader.assets = new MultiStore(this, (byte) 22);
            registry.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
            view = new ComposeView(this);
            view.setParentCompositionContext(null);
            Command onAction = action -> { sent.add(action); return kotlin.Unit.INSTANCE; };
            ContentSlot3 onClose = () -> kotlin.Unit.INSTANCE;
            ComposeFunction onPick = (x, y) -> { picked.add(new Pair2(x, y)); return kotlin.Unit.INSTANCE; };
            InvokeArgsCapture overlay = new InvokeArgsCapture(world, "en", onAction, 0, onClose, StateFactory.mutableStateOf(Boolean.FALSE),
                    onPick);
            view.setContent(new RestartableLambda(1, false, (ComposeFunction) (c, changed) -> {
                ComposeViewLayoutTest.node((Composer) c, ComposeViewLayoutTest.COLUMN, Identity.INSTANCE, () -> overlay.invoke(c, 0));
                return kotlin.Unit.INSTANCE;
            }));
            getWindow().getDecorView().setTag(com.rm.interchange.R.id.view_tree_lifecycle_owner, this);
            setContentView(view);
        }
        @Override protected void onStart() { super.onStart(); registry.handleLifecycleEvent(LifecycleEvent.ON_START); }
        @Override protected void onResume() { super.onResume(); registry.handleLifecycleEvent(LifecycleEvent.ON_RESUME); }
    }

    // The overlay's rows as laid out now.
    private static List<LayoutNode> rows(OverlayActivity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 400, 2000);
        return ((AndroidComposeView) activity.view.getChildAt(0)).getRoot().children.get(0).children;
    }

    @Test
    public void listsTheIndustriesAndFundsANewOne() {
        List square = Arrays.asList(Arrays.asList("a", "a"), Arrays.asList("a", "a"));
        PackSprites mine = new PackSprites("test:mine", null, null, null, null, null, square, null, null, null, false, null, null, null,
                null, null, null, null, null, null);
        PackData pack = new PackData("test", 1, new LinkedHashMap(), new LinkedHashMap(), "", "", new ArrayList(), new ArrayList(),
                new ArrayList(), new ArrayList(), new ArrayList(Collections.singletonList(mine)), new LinkedHashMap(), 0L, new ArrayList(),
                new ArrayList());
        world = new WorldMap(new GridSize(64, 64, 3L, 1950, Region2.MIXED, 1, 3, 2, 0), new Callbacks(Collections.singletonList(pack)), true);
        // One industry open, the others closed: the list shows the open one alone.
        Anchor open = (Anchor) world.industries.get(0);
        for (int i = 1; i < world.industries.size(); i++) {
            ((Industry) world.industries.get(i)).closed = true;
        }
        OverlayActivity activity = Robolectric.buildActivity(OverlayActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("the add toggle, the type's caption and icon, the open industry's row", 4, rows(activity).size());
        AndroidComposeView view = (AndroidComposeView) activity.view.getChildAt(0);
        ChatPanelTest.tap(view, rows(activity).get(3));
        assertEquals(Collections.singletonList(new Pair2(open.tileX, open.tileY)), picked);

        // The add toggle lists the types open this year; picking one funds it for the player's slot.
        ChatPanelTest.tap(view, rows(activity).get(0));
        assertEquals("the add toggle and the one type", 2, rows(activity).size());
        ChatPanelTest.tap(view, rows(activity).get(1));
        assertEquals(Collections.singletonList(new FundIndustryKey(0, ((SeasonInfo) world.callbacks.industryTypes.get(0)).id)), sent);
        int before = world.industries.size();
        ((StreamState) world.companies.get(0)).baseTime = 10000000L;
        world.apply((Action) sent.get(0));
        assertEquals(before + 1, world.industries.size());
    }
}
