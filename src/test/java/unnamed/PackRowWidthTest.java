package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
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
 * The Packs dialog (first-commit CityUiSections.PackageSection and LanguageListContent): each pack's
 * card gives its weighted texts the row's width left by the badge, padding and spacing; the pack's
 * full-width Remove label takes none of it.
 * (Needs CityUiSections, LanguageListContent, MultiLambda and the page kit's renderListItem in the build.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PackRowWidthTest {
    private final ByteSource assets = ResourceFileReader.assets;
    private org.robolectric.android.controller.ActivityController<PacksActivity> controller;

    // Robolectric drops what is left on the main looper when a test ends. A state write's flush
    // left there keeps the process's Recomposer waiting for it, so no later test's write would
    // recompose: the test runs what it posted, disposes its composition and puts the store back.
    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        ShadowLooper.idleMainLooper();
        ResourceFileReader.assets = assets;
    }

    public static class PacksActivity extends Activity implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);
        ComposeView view;
        public LifecycleRegistry getLifecycle() { return registry; }
        @Override protected void onCreate(Bundle b) {
            super.onCreate(b);
            ResourceFileReader.assets = new MultiStore(this, (byte) 22);
            registry.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
            view = new ComposeView(this);
            view.setParentCompositionContext(null);
            PackData pack = new PackData("test", 1, new LinkedHashMap(), new LinkedHashMap(), "", "", new ArrayList(), new ArrayList(),
                    new ArrayList(), new ArrayList(), new ArrayList(), new LinkedHashMap(), 0L, new ArrayList(), new ArrayList());
            ContentSlot3 none = () -> kotlin.Unit.INSTANCE;
            view.setContent(new RestartableLambda(1, false, (ComposeFunction) (c, changed) -> {
                ComposeViewLayoutTest.node((Composer) c, ComposeViewLayoutTest.COLUMN, Identity.INSTANCE, () ->
                        CityUiSections.PackageSection(Collections.singletonList(pack), true, null, false, none, p -> kotlin.Unit.INSTANCE,
                                none, (Composer) c, 0));
                return kotlin.Unit.INSTANCE;
            }));
            getWindow().getDecorView().setTag(com.rm.interchange.R.id.view_tree_lifecycle_owner, this);
            setContentView(view);
        }
        @Override protected void onStart() { super.onStart(); registry.handleLifecycleEvent(LifecycleEvent.ON_START); }
        @Override protected void onResume() { super.onResume(); registry.handleLifecycleEvent(LifecycleEvent.ON_RESUME); }
    }

    // The cards' rows: row nodes whose weighted child is the column of texts.
    private static void cardRows(LayoutNode node, List<LayoutNode> rows) {
        if (node.measurePolicy instanceof RowPolicy) {
            for (LayoutNode child : node.children) {
                if (child.getParentData() instanceof Placeholder && child.measurePolicy instanceof ColumnMeasurePolicy) {
                    rows.add(node);
                }
            }
        }
        for (LayoutNode child : node.children) {
            cardRows(child, rows);
        }
    }

    @Test
    public void weightedTextsGetTheRowsRemainingWidth() {
        controller = Robolectric.buildActivity(PacksActivity.class).setup();
        PacksActivity activity = controller.get();
        ShadowLooper.idleMainLooper();
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 400, 2000);
        List<LayoutNode> rows = new ArrayList<>();
        cardRows(((AndroidComposeView) activity.view.getChildAt(0)).getRoot(), rows);
        assertTrue("the base pack's card and the test pack's", rows.size() >= 2);
        float density = activity.getResources().getDisplayMetrics().density;
        for (LayoutNode row : rows) {
            int left = row.getWidth() - Math.round(2 * 10 * density);
            LayoutNode texts = null;
            for (LayoutNode child : row.children) {
                if (child.getParentData() instanceof Placeholder) {
                    texts = child;
                } else {
                    left -= child.getWidth() + Math.round(8 * density);
                }
            }
            assertTrue("the row's other children leave the texts no width", left > 0);
            assertEquals("the texts' width", left, texts.getWidth());
        }
    }
}
