/*
 * Drives the layout stack directly: TestActivity hosts a ComposeView with content from content(),
 * acting as its own lifecycle owner, and node emits a layout node with a chosen measure policy and
 * modifier. composesMeasuresPlacesDraws follows one tree through composition, measure, placement,
 * drawing, hit testing, recomposition on state changes and disposal. boxPolicy and rowPolicy call
 * the policies by hand with stub children and a stub MeasureScope that records placements.
 * subcomposes checks that a node built on SubcompositionState measures its subcomposed children
 * and follows a state change. Static fields carry counters, state and captured nodes out to the
 * assertions.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import java.util.Collections;
import java.util.List;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, manifest = Config.NONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComposeViewLayoutTest {
    /**
     * Moves its own registry through create, start and resume alongside the activity callbacks,
     * and tags itself on the decor view as view_tree_lifecycle_owner before setContentView
     * attaches the compose view.
     */
    public static class TestActivity extends Activity implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);
        ComposeView view;
        public LifecycleRegistry getLifecycle() { return registry; }
        @Override protected void onCreate(Bundle b) {
            super.onCreate(b);
            registry.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
            view = new ComposeView(this);
            view.setParentCompositionContext(null);
            view.setContent(content());
            getWindow().getDecorView().setTag(com.rm.interchange.R.id.view_tree_lifecycle_owner, this);
            setContentView(view);
        }
        @Override protected void onStart() { super.onStart(); registry.handleLifecycleEvent(LifecycleEvent.ON_START); }
        @Override protected void onResume() { super.onResume(); registry.handleLifecycleEvent(LifecycleEvent.ON_RESUME); }
        /**
         * The seam SubActivity overrides to host SUB_CONTENT with the same setup.
         */
        RestartableLambda content() { return CONTENT; }
    }

    static int childWidth = 50;
    /**
     * Incremented by each Fill.draw; the test checks only that it ends above zero.
     */
    static int drawCalls;
    /**
     * Set from the density local each time CONTENT composes, then compared by identity with the
     * host's density.
     */
    static Object seenDensity;
    static LayoutNode child;

    /**
     * Measures what it wraps inside constraints shrunk by twice pad on each axis, reports the
     * wrapped size plus twice pad, and places the content pad in from the top left; with FIXED at
     * 50 by 30 the result is 70 by 50, content at 10,10.
     */
    static final class Pad extends BaseModifierNode implements LayoutMeasureNode {
        int pad = 10;
        public ResourceSource measure(MeasureScope scope, Measurable m, long c) {
            final SizedLayoutNode p = m.measure(Constraints.offset(c, -2 * pad, -2 * pad));
            return scope.layout(p.width + 2 * pad, p.height + 2 * pad, Collections.emptyMap(), ps -> {
                PlacementScope.place((PlacementScope) ps, p, pad, pad);
                return kotlin.Unit.INSTANCE;
            });
        }
    }
    /**
     * Counts its calls, fills its whole size with the fill colour, then draws the wrapped content
     * over it; the pixel check relies on the fill covering the node's full bounds.
     */
    static final class Fill extends BaseModifierNode implements ValueListener {
        public void draw(DrawContext dc) {
            drawCalls++;
            dc.drawRect(Color2.fromArgb(0xFFFF0000), 0L, dc.getSize(), 3);
            dc.drawContent();
        }
    }
    /**
     * Every PadEl equals every other and shares one hash, so a fresh PadEl built on each
     * recomposition matches the last one; update has nothing to copy because Pad takes no settings
     * from it.
     */
    static final class PadEl extends ModifierElement {
        public BaseModifierNode create() { return new Pad(); }
        public void update(BaseModifierNode n) {}
        public boolean equals(Object o) { return o instanceof PadEl; }
        public int hashCode() { return 1; }
    }
    static final class FillEl extends ModifierElement {
        public BaseModifierNode create() { return new Fill(); }
        public void update(BaseModifierNode n) {}
        public boolean equals(Object o) { return o instanceof FillEl; }
        public int hashCode() { return 2; }
    }
    /**
     * Above 1 the first, Pad-only child is emitted; the test drops it to 1 to remove that child.
     */
    static final MutableFloatStateImpl count = new MutableFloatStateImpl(2f);
    /**
     * Width FIXED reports, read at measure time: 50 gives 70 through Pad, 80 gives 100.
     */
    static final MutableFloatStateImpl widthState = new MutableFloatStateImpl(50f);
    static final MeasurePolicy FIXED = (scope, ms, c) -> scope.layout((int) widthState.getFloat(), 30, Collections.emptyMap(), ps -> kotlin.Unit.INSTANCE);
    /**
     * Measures each child with any width up to its own max and unbounded height, takes the full
     * incoming max size for itself, and stacks children down from x 5; two 70 by 50 children land
     * at 5,0 and 5,50.
     */
    static final MeasurePolicy COLUMN = (scope, ms, c) -> {
        final java.util.ArrayList<SizedLayoutNode> ps = new java.util.ArrayList<>();
        int h = 0, w = 0;
        for (Object m : ms) { SizedLayoutNode p = ((Measurable) m).measure(Constraints.create(0, Constraints.maxWidth(c), 0, Constraints.INFINITY)); ps.add(p); h += p.height; w = Math.max(w, p.width); }
        final int fw = w;
        return scope.layout(Constraints.maxWidth(c), Constraints.maxHeight(c), Collections.emptyMap(), s -> {
            int y = 0; for (SizedLayoutNode p : ps) { PlacementScope.place((PlacementScope) s, p, 5, y); y += p.height; }
            return kotlin.Unit.INSTANCE;
        });
    };

    /**
     * Creates the node while the composer is inserting and reuses it otherwise, then sets policy
     * and modifier through NodeUpdater on whichever node that is. Children run before endNode so
     * they nest under this node rather than beside it.
     */
    static void node(Composer composer, MeasurePolicy policy, Modifier modifier, Runnable children) {
        composer.startReusableNode();
        if (composer.inserting) composer.createNode(ix0.X); else composer.useNode();
        NodeUpdater.set(LayoutNode.SetMeasurePolicy, composer, policy);
        NodeUpdater.set(LayoutNode.SetModifier, composer, modifier);
        if (children != null) children.run();
        composer.endNode();
    }

    static final RestartableLambda CONTENT = new RestartableLambda(1, false, (ComposeFunction) (c, ch) -> {
        Composer composer = (Composer) c;
        seenDensity = composer.consume(HostLocals.LocalDensity);
        node(composer, COLUMN, Identity.INSTANCE, () -> {
            // The replace group with key 77 wraps the optional child, so when count falls to 1
            // only the group's content goes and the next node keeps its place; the test checks
            // that the same LayoutNode object remains.
            composer.startReplaceGroup(77);
            if (count.getFloat() > 1f) node(composer, FIXED, new PadEl(), null);
            composer.endReplaceGroup();
            // Fill is outermost, so it draws over Pad's padded area and hitTest lists it before
            // Pad.
            node(composer, FIXED, new FillEl().then(new PadEl()), null);
        });
        return kotlin.Unit.INSTANCE;
    });

    /**
     * Centres a packed size in a packed space, width in the high 32 bits and height in the low;
     * space 100 by 60 and size 10 by 10 give offset 45,25.
     */
    static final Alignment CENTER = (size, space, dir) -> {
        int x = ((int) (space >> 32) - (int) (size >> 32)) / 2;
        int y = ((int) space - (int) size) / 2;
        // The mask keeps a negative y from sign-extending over the x half.
        return ((long) x << 32) | (y & 0xFFFFFFFFL);
    };
    static final MeasurePolicy SMALL = (scope, ms, c) -> scope.layout(Math.max(20, Constraints.minWidth(c)), Math.max(10, Constraints.minHeight(c)), Collections.emptyMap(), ps -> kotlin.Unit.INSTANCE);

    static final class Scope implements LayoutDirectionProvider {
        public float getDensity() { return 1f; }
        public float getFontScale() { return 1f; }
        public LayoutDirection getLayoutDirection() { return LayoutDirection.Ltr; }
    }

    @Test
    public void boxPolicy() {
        final java.util.List<long[]> placed = new java.util.ArrayList<>();
        // Records each placement as its preferred width, x, y and measured width and height, so
        // the asserts see where the policy put it and at what size.
        class Child extends SizedLayoutNode implements Measurable {
            final int w, h; final Object data;
            Child(int w, int h, Object data) { this.w = w; this.h = h; this.data = data; }
            /**
             * Measured size is the preferred size raised to the constraints' minimums, so a child
             * given tight constraints grows to fill them.
             */
            public SizedLayoutNode measure(long c) { setSize(c); setConstraints(((long) Math.max(w, Constraints.minWidth(c)) << 32) | Math.max(h, Constraints.minHeight(c))); return this; }
            public Object getParentData() { return data; }
            public int minIntrinsicWidth(int h) { return w; } public int maxIntrinsicWidth(int h) { return w; }
            public int minIntrinsicHeight(int w) { return h; } public int maxIntrinsicHeight(int w) { return h; }
            public int measure(AlignmentLine l) { return AlignmentLine.UNSPECIFIED; }
            public void placeAt(long pos, float z, Command b) { placed.add(new long[] {w, pos >> 32, (int) pos, width, height}); }
        }
        BoxPolicy policy = BoxPolicy.of(CENTER, false);
        Object big = new Child(100, 60, null);
        // The true flag in this child's data makes it match the parent: it is measured to 100 by
        // 60, the box size that big sets.
        Object match = new Child(10, 10, new BoxChildDataElement.Node(null, true).apply(null));
        // Its own alignment returns offset 0 and overrides CENTER, so at 20 by 10 it sits at 0,0
        // rather than centred at 40,25.
        Object small = new Child(20, 10, new BoxChildDataElement.Node((size, space, dir) -> 0L, false).apply(null));
        final MeasureScope ms = new MeasureScope() {
            public float getDensity() { return 1f; } public float getFontScale() { return 1f; }
            public LayoutDirection getLayoutDirection() { return LayoutDirection.Ltr; }
            public ResourceSource layout(int w, int h, java.util.Map m, Command block) {
                return new ResourceSource() {
                    public java.util.Map getValues() { return m; }
                    public void reset() { block.invoke(new PlacementScope() { public int getParentWidth() { return w; } public LayoutDirection getParentLayoutDirection() { return LayoutDirection.Ltr; } public float getDensity() { return 1f; } public float getFontScale() { return 1f; } }); }
                    public int getCount() { return w; } public int getSize() { return h; } public Command getSource() { return block; }
                };
            }
        };
        // The box takes the largest child, 100 by 60; big fills it exactly, so centring also puts
        // it at 0,0.
        ResourceSource r = policy.measure(ms, java.util.Arrays.asList(big, match, small), Constraints.create(0, 300, 0, 300));
        assertEquals(100, r.getCount()); assertEquals(60, r.getSize());
        // Placement happens inside the layout block, which the stub runs only from reset.
        r.reset();
        assertEquals(3, placed.size());
        assertArrayEquals(new long[] {100, 0, 0, 100, 60}, placed.get(0));
        assertArrayEquals(new long[] {10, 0, 0, 100, 60}, placed.get(1));
        assertArrayEquals(new long[] {20, 0, 0, 20, 10}, placed.get(2));
        assertTrue(BoxPolicy.of(CENTER, false).equals(policy));
    }

    @Test
    public void rowPolicy() {
        final java.util.List<long[]> placed = new java.util.ArrayList<>();
        class Child extends SizedLayoutNode implements Measurable {
            final int w, h; final Object data;
            Child(int w, int h, Object data) { this.w = w; this.h = h; this.data = data; }
            public SizedLayoutNode measure(long c) { setSize(c); setConstraints(((long) Math.max(w, Constraints.minWidth(c)) << 32) | Math.max(h, Constraints.minHeight(c))); return this; }
            public Object getParentData() { return data; }
            public int minIntrinsicWidth(int h) { return w; } public int maxIntrinsicWidth(int h) { return w; }
            public int minIntrinsicHeight(int w) { return h; } public int maxIntrinsicHeight(int w) { return h; }
            public int measure(AlignmentLine l) { return AlignmentLine.UNSPECIFIED; }
            public void placeAt(long pos, float z, Command b) { placed.add(new long[] {w, pos >> 32, (int) pos, width, height}); }
        }
        // Start arrangement: each child's x is the sum of the widths before it, so widths 20, 140,
        // 40 give 0, 20, 160.
        LayoutMeasurer start = (d, total, sizes, dir, out) -> { int x = 0; for (int i = 0; i < sizes.length; i++) { out[i] = x; x += sizes[i]; } };
        VerticalAlignment center = (size, space) -> (space - size) / 2;
        // The weighted, filling child takes what the others leave, 200 minus 20 minus 40 = 140,
        // and is measured to exactly that width.
        Placeholder weighted = new Placeholder(); weighted.weight = 1f; weighted.fill = true;
        RowPolicy policy = RowPolicy.of(start, center);
        final MeasureScope ms = new MeasureScope() {
            public float getDensity() { return 1f; } public float getFontScale() { return 1f; }
            public LayoutDirection getLayoutDirection() { return LayoutDirection.Ltr; }
            public ResourceSource layout(int w, int h, java.util.Map m, Command block) {
                return new ResourceSource() {
                    public java.util.Map getValues() { return m; }
                    public void reset() { block.invoke(new PlacementScope() { public int getParentWidth() { return w; } public LayoutDirection getParentLayoutDirection() { return LayoutDirection.Ltr; } public float getDensity() { return 1f; } public float getFontScale() { return 1f; } }); }
                    public int getCount() { return w; } public int getSize() { return h; } public Command getSource() { return block; }
                };
            }
        };
        java.util.List kids = java.util.Arrays.asList(new Child(20, 10, null), new Child(5, 20, weighted), new Child(40, 4, null));
        ResourceSource r = policy.measure(ms, kids, Constraints.create(0, 200, 0, 100));
        // 200 wide, with the weighted child using up the rest; 20 high, the tallest child.
        assertEquals(200, r.getCount()); assertEquals(20, r.getSize());
        r.reset();
        // Vertical centring in height 20: (20-10)/2 = 5, (20-20)/2 = 0, (20-4)/2 = 8.
        assertArrayEquals(new long[] {20, 0, 5, 20, 10}, placed.get(0));
        assertArrayEquals(new long[] {5, 20, 0, 140, 20}, placed.get(1));
        assertArrayEquals(new long[] {40, 160, 8, 40, 4}, placed.get(2));
        // Intrinsics use preferred sizes: max width sums 20+5+40 = 65, min height is the tallest,
        // 20.
        assertEquals(65, policy.maxIntrinsicWidth(ms, kids, 100));
        assertEquals(20, policy.minIntrinsicHeight(ms, kids, 100));
    }

    static final MutableFloatStateImpl subWidth = new MutableFloatStateImpl(30f);
    static int subPasses;
    static long seenConstraints;
    /**
     * Each measure counts a pass, records the constraints, subcomposes two children, measures each
     * no wider than the incoming max and at most 100 high, then reports 100 by 40 with the
     * children placed left to right.
     */
    static final kotlin.jvm.functions.Function2 SUB_BLOCK = (scopeObj, constraintsObj) -> {
        ItemListSource scope = (ItemListSource) scopeObj;
        seenConstraints = ((ResourceKey) constraintsObj).value;
        subPasses++;
        final int maxW = Constraints.maxWidth(seenConstraints);
        // A new content lambda each measure, as the lowered code makes it.
        List ms = scope.subcompose(new RestartableLambda(9, false, (ComposeFunction) (c, ch) -> {
            Composer composer = (Composer) c;
            final int w = (int) subWidth.getFloat();
            // Width comes from subWidth, read inside the subcomposition and capped by maxW, so
            // changing subWidth has to flow through the subcomposed content to reach the next
            // measure.
            node(composer, (sc, m, cc) -> sc.layout(Math.min(w, maxW), 15, Collections.emptyMap(), ps -> kotlin.Unit.INSTANCE), Identity.INSTANCE, null);
            node(composer, (sc, m, cc) -> sc.layout(7, 7, Collections.emptyMap(), ps -> kotlin.Unit.INSTANCE), Identity.INSTANCE, null);
            return kotlin.Unit.INSTANCE;
        }));
        final java.util.List<SizedLayoutNode> ps = new java.util.ArrayList<>();
        int x = 0;
        for (Object m : ms) { ps.add(((Measurable) m).measure(Constraints.create(0, maxW, 0, 100))); }
        return scope.layout(100, 40, Collections.emptyMap(), p -> {
            int xx = 0;
            for (SizedLayoutNode pl : ps) { PlacementScope.place((PlacementScope) p, pl, xx, 0); xx += pl.width; }
            return kotlin.Unit.INSTANCE;
        });
    };
    static LayoutNode subNode;
    static final RestartableLambda SUB_CONTENT = new RestartableLambda(2, false, (ComposeFunction) (c, ch) -> {
        Composer composer = (Composer) c;
        // This composer's context becomes the parent of everything SubcompositionState composes
        // for the node.
        CompositionContext ctx = composer.buildContext();
        composer.startReusableNode();
        if (composer.inserting) composer.createNode(LayoutNode.CONSTRUCTOR); else composer.useNode();
        // Runs with the node the composer just created or reused: captures it in subNode for the
        // test and installs a measure policy built from SUB_BLOCK on a new SubcompositionState.
        NodeUpdater.set((n, v) -> { subNode = (LayoutNode) n; subNode.setMeasurePolicy(new SubcompositionState(subNode, (CompositionContext) v).createMeasurePolicy(SUB_BLOCK)); return kotlin.Unit.INSTANCE; }, composer, ctx);
        composer.endNode();
        return kotlin.Unit.INSTANCE;
    });

    public static class SubActivity extends TestActivity {
        @Override RestartableLambda content() { return SUB_CONTENT; }
    }

    @Test
    public void subcomposes() {
        SubActivity a = Robolectric.buildActivity(SubActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        View decor = a.getWindow().getDecorView();
        // Three passes, with queued UI-thread tasks run after each, so work posted by an earlier
        // pass is done before the tree is read.
        for (int i = 0; i < 3; i++) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 400, 600);
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        }
        assertNotNull(subNode);
        // One slot node hangs under subNode, and the two subcomposed nodes sit under that slot.
        assertEquals(1, subNode.children.size());
        LayoutNode slot = subNode.children.get(0);
        assertEquals(2, slot.children.size());
        assertEquals(30, slot.children.get(0).getWidth());
        // The second child starts where the first ends, so width 30 puts it at x 30.
        assertEquals(30, (int) (slot.children.get(1).outerCoordinator.position >> 32));
        int passes = subPasses;
        System.out.println("sub passes " + passes + " layoutRequested " + decor.isLayoutRequested());
        // Only a state read inside the subcomposed content changes, so the new width of 50 must
        // arrive through that content's recomposition and a fresh measure.
        subWidth.setFloat(50f);
        for (int i = 0; i < 5; i++) { ShadowLooper.runUiThreadTasksIncludingDelayedTasks(); ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS); }
        decor.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 400, 600);
        assertEquals(50, slot.children.get(0).getWidth());
        assertEquals(50, (int) (slot.children.get(1).outerCoordinator.position >> 32));
        System.out.println("sub passes after " + subPasses + " layoutRequested " + decor.isLayoutRequested());
        assertFalse(decor.isLayoutRequested());
    }

    @Test
    public void composesMeasuresPlacesDraws() {
        TestActivity a = Robolectric.buildActivity(TestActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        View decor = a.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 400, 600);
        // The ComposeView holds one AndroidComposeView, the host whose root LayoutNode carries the
        // composed tree.
        assertEquals(1, a.view.getChildCount());
        assertSame(((AndroidComposeView) a.view.getChildAt(0)).density, seenDensity);
        AndroidComposeView host = (AndroidComposeView) a.view.getChildAt(0);
        LayoutNode root = host.getRoot();
        assertEquals(1, root.children.size());
        LayoutNode column = root.children.get(0);
        assertEquals(2, column.children.size());
        assertTrue(column.children.get(0) instanceof FocusModifier);
        LayoutNode second = column.children.get(1);
        // FIXED's 50 by 30 plus Pad's 10 on each side gives 70 by 50, and COLUMN puts it at x 5,
        // below the first child's 50.
        assertEquals(70, second.getWidth());
        assertEquals(50, second.getHeight());
        long p = second.outerCoordinator.position;
        assertEquals(5, (int) (p >> 32));
        assertEquals(50, (int) p);
        long inner = second.innerCoordinator.position;
        assertEquals(10, (int) (inner >> 32));
        System.out.println("host " + host.getWidth() + "x" + host.getHeight() + " root " + root.getWidth() + "x" + root.getHeight());
        Bitmap bmp = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        int[] loc = new int[2]; host.getLocationInWindow(loc);
        System.out.println("loc " + loc[0] + "," + loc[1] + " drawCalls " + drawCalls + " pixel " + Integer.toHexString(bmp.getPixel(loc[0] + 10, loc[1] + 60)) + " edge " + Integer.toHexString(bmp.getPixel(loc[0] + 74, loc[1] + 99)) + " outside " + Integer.toHexString(bmp.getPixel(loc[0] + 76, loc[1] + 60)) + " above " + Integer.toHexString(bmp.getPixel(loc[0] + 10, loc[1] + 49)));
        // Point 10,60 from the host's origin falls inside the second child, which spans x 5 to 75
        // and y 50 to 100, so it shows Fill's colour.
        assertEquals(0xFFFF0000, bmp.getPixel(loc[0] + 10, loc[1] + 60));
        assertTrue(drawCalls > 0);
        // 12,20 lies in the first child, which has Pad only, so one hit; 300,60 is right of both
        // children, so none.
        java.util.List<BaseModifierNode> hits = host.hitTest(12f, 60f);
        assertEquals(2, hits.size());
        assertTrue(hits.get(0) instanceof Fill);
        assertTrue(hits.get(1) instanceof Pad);
        assertEquals(1, host.hitTest(12f, 20f).size());
        assertEquals(0, host.hitTest(300f, 60f).size());
        // After queued work and a new measure, the second child is 80 plus 20 wide.
        widthState.setFloat(80f);
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        decor.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 400, 600);
        assertEquals(100, second.getWidth());
        // The loop gives the recomposition that drops the optional child time to run.
        count.setFloat(1f);
        for (int i = 0; i < 5; i++) { ShadowLooper.runUiThreadTasksIncludingDelayedTasks(); ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS); }
        assertEquals(1, column.children.size());
        assertSame(second, column.children.get(0));
        decor.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 400, 600);
        // With the first child gone the survivor moves up to y 0, so 12,10 now lands in its Fill.
        assertEquals(0, (int) second.outerCoordinator.position);
        BaseModifierNode fillNode = host.hitTest(12f, 10f).get(0);
        assertTrue(fillNode instanceof Fill);
        CoroutineScope nodeScope = fillNode.getCoroutineScope();
        kotlinx.coroutines.Job job = nodeScope.getCoroutineContext().get(kotlinx.coroutines.Job.Key);
        assertTrue(job.isActive());
        // recomposition via dispose
        a.view.disposeComposition();
        // Disposing the composition cancels the Fill node's coroutine job and leaves the root with
        // no children.
        assertTrue(job.isCancelled());
        assertEquals(0, root.children.size());
    }
}
