package unnamed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import java.util.ArrayList;
import java.util.List;
import static org.junit.Assert.*;

/**
 * The size modifiers (Sizes.width, size, requiredSize, sizeIn ...) measure through the first
 * commit's RangeModifier: SizeElement makes one and measure/intrinsics run its code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, manifest = Config.NONE)
public class SizeModifierTest {
    static final List<long[]> placed = new ArrayList<>();
    static long seen;

    /** A child that wants w x h, records the constraints it was measured with and where it went. */
    static final class Child extends SizedLayoutNode implements Measurable {
        final int w, h;
        Child(int w, int h) { this.w = w; this.h = h; }
        public SizedLayoutNode measure(long c) {
            seen = c;
            setSize(c);
            setConstraints(((long) Math.max(w, Constraints.minWidth(c)) << 32) | Math.max(h, Constraints.minHeight(c)));
            return this;
        }
        public Object getParentData() { return null; }
        public int minIntrinsicWidth(int height) { return w; }
        public int maxIntrinsicWidth(int height) { return w; }
        public int minIntrinsicHeight(int width) { return h; }
        public int maxIntrinsicHeight(int width) { return h; }
        public int measure(AlignmentLine line) { return AlignmentLine.UNSPECIFIED; }
        public void placeAt(long pos, float z, Command b) { placed.add(new long[] {pos >> 32, (int) pos, width, height}); }
    }

    /** Density 2, so dp bounds become twice as many pixels. */
    static final MeasureScope SCOPE = new MeasureScope() {
        public float getDensity() { return 2f; }
        public float getFontScale() { return 1f; }
        public LayoutDirection getLayoutDirection() { return LayoutDirection.Ltr; }
        public ResourceSource layout(int w, int h, java.util.Map m, Command block) {
            return new ResourceSource() {
                public java.util.Map getValues() { return m; }
                public void reset() {
                    block.invoke(new PlacementScope() {
                        public int getParentWidth() { return w; }
                        public LayoutDirection getParentLayoutDirection() { return LayoutDirection.Ltr; }
                        public float getDensity() { return 2f; }
                        public float getFontScale() { return 1f; }
                    });
                }
                public int getCount() { return w; }
                public int getSize() { return h; }
                public Command getSource() { return block; }
            };
        }
    };

    static LayoutMeasureNode node(Modifier modifier) {
        BaseModifierNode node = ((ModifierElement) modifier).create();
        assertTrue(node instanceof RangeModifier);
        return (LayoutMeasureNode) node;
    }

    @Test
    public void sizesMeasureThroughRangeModifier() {
        long incoming = Constraints.create(0, 300, 0, 300);

        // width(50) fixes the width at 100 px and leaves the height to the incoming constraints.
        ResourceSource r = node(Sizes.width(Identity.INSTANCE, 50f)).measure(SCOPE, new Child(10, 20), incoming);
        assertEquals(100, Constraints.minWidth(seen));
        assertEquals(100, Constraints.maxWidth(seen));
        assertEquals(300, Constraints.maxHeight(seen));
        assertEquals(100, r.getCount());
        assertEquals(20, r.getSize());
        placed.clear();
        r.reset();
        assertArrayEquals(new long[] {0, 0, 100, 20}, placed.get(0));

        // size(200) asks for 400 px but stays within the incoming 300.
        r = node(Sizes.size(Identity.INSTANCE, 200f)).measure(SCOPE, new Child(10, 20), incoming);
        assertEquals(300, r.getCount());
        assertEquals(300, r.getSize());

        // requiredSize(200) does not: the child gets its 400 px.
        r = node(Sizes.requiredSize(Identity.INSTANCE, 200f)).measure(SCOPE, new Child(10, 20), incoming);
        assertEquals(400, r.getCount());
        assertEquals(400, r.getSize());

        // widthIn(20, 60): a 10 px child is raised to 40, a 500 px child held at 120.
        assertEquals(40, node(Sizes.widthIn(Identity.INSTANCE, 20f, 60f)).measure(SCOPE, new Child(10, 5), incoming).getCount());
        assertEquals(120, node(Sizes.widthIn(Identity.INSTANCE, 20f, 60f)).measure(SCOPE, new Child(500, 5), incoming).getCount());
    }

    @Test
    public void intrinsicsFollowTheBounds() {
        // A fixed width answers its own size; an unset side asks the child.
        LayoutMeasureNode width = node(Sizes.width(Identity.INSTANCE, 50f));
        assertEquals(100, width.minIntrinsicWidth(SCOPE, new Child(10, 20), 0));
        assertEquals(100, width.maxIntrinsicWidth(SCOPE, new Child(300, 20), 0));
        assertEquals(20, width.minIntrinsicHeight(SCOPE, new Child(10, 20), 100));
        // heightIn(10, 30) keeps the child's 100 px intrinsic height within 20..60.
        LayoutMeasureNode heightIn = node(Sizes.heightIn(Identity.INSTANCE, 10f, 30f));
        assertEquals(60, heightIn.maxIntrinsicHeight(SCOPE, new Child(10, 100), 50));
        assertEquals(20, heightIn.minIntrinsicHeight(SCOPE, new Child(10, 5), 50));
    }
}
