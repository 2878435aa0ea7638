/*
 * Checks text sizing, drawing and relayout. CONTENT emits one layout node with the COLUMN policy
 * holding two styledText children: "Hello" in blue, and LONG in blue with maxLines read from the
 * float state lines and a callback that appends each layout result to layouts. The test lays the
 * decor out at 400x600, checks both sizes and the last layout result, then draws on white and
 * counts blue pixels with inked. Finally it raises lines to 3, runs the looper and lays out again,
 * expecting the wrapped text to grow. lines and layouts are static, so they keep their values
 * between runs in one JVM.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import static org.junit.Assert.*;

/** Text as the screens call it (TextKt.styledText): it takes the size of its lines and draws them. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, manifest = Config.NONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextNodeTest {
    public static class TextActivity extends ComposeViewLayoutTest.TestActivity {
        @Override RestartableLambda content() { return CONTENT; }
    }

    static final long BLUE = Color2.fromArgb(0xFF0000FF);
    static final String LONG = "A long line of text that cannot fit into the narrow column and so wraps onto more lines";
    /**
     * CONTENT casts this to int for maxLines, so setting 3f gives 3; the test relies on a change
     * here laying the text out again.
     */
    static final MutableFloatStateImpl lines = new MutableFloatStateImpl(2f);
    /**
     * Gets every layout result the long text reports; the test reads only the last one.
     */
    static final List<Object> layouts = new ArrayList<>();

    // Children stacked top to bottom, each at most 150 px wide.
    static final MeasurePolicy COLUMN = (scope, ms, c) -> {
        // Each child is measured at a width of 0 to 150 with no height limit. The column takes the
        // parent's maximum size and stacks children at x 0, so children 20 and 40 high are placed
        // at y 0 and y 20.
        final ArrayList<SizedLayoutNode> ps = new ArrayList<>();
        for (Object m : ms) ps.add(((Measurable) m).measure(Constraints.create(0, 150, 0, Constraints.INFINITY)));
        return scope.layout(Constraints.maxWidth(c), Constraints.maxHeight(c), Collections.emptyMap(), s -> {
            int y = 0; for (SizedLayoutNode p : ps) { PlacementScope.place((PlacementScope) s, p, 0, y); y += p.height; }
            return kotlin.Unit.INSTANCE;
        });
    };

    static final RestartableLambda CONTENT = new RestartableLambda(1, false, (ComposeFunction) (c, ch) -> {
        Composer composer = (Composer) c;
        // Opens the column's node by hand: a new LayoutNode is created when inserting and the
        // existing one reused otherwise, and endNode closes it after both texts are emitted as its
        // children.
        composer.startReusableNode();
        if (composer.inserting) composer.createNode(LayoutNode.CONSTRUCTOR); else composer.useNode();
        NodeUpdater.set(LayoutNode.SetMeasurePolicy, composer, COLUMN);
        // Colour given, the rest left to their defaults.
        TextKt.styledText("Hello", null, BLUE, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138);
        // Colour, ellipsis and maxLines (from state) given, with a layout callback.
        TextKt.styledText(LONG, null, BLUE, 0L, null, null, null, 0L, null, 0L, 2, false, (int) lines.getFloat(), 0,
                r -> { layouts.add(r); return kotlin.Unit.INSTANCE; }, null, composer, 0, 0, 0x3FFFA & ~0x4000 & ~0x1000 & ~0x10000);
        composer.endNode();
        return kotlin.Unit.INSTANCE;
    });

    /**
     * Measures and lays the decor out exactly at 400x600; it is called again after the state
     * change so the new size is applied.
     */
    static void layout(View decor) {
        decor.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 400, 600);
    }

    /**
     * Counts pixels in the half-open box [left, right) by [top, bottom) whose blue byte is above
     * 0x80 and whose red byte is below 0x80. 0xFF0000FF counts, while the white background
     * 0xFFFFFFFF fails on red.
     */
    static int inked(Bitmap bmp, int left, int top, int right, int bottom) {
        int n = 0;
        for (int x = left; x < right; x++) for (int y = top; y < bottom; y++) {
            int p = bmp.getPixel(x, y);
            if ((p & 0xFF) > 0x80 && ((p >> 16) & 0xFF) < 0x80) n++;
        }
        return n;
    }

    @Test
    public void textTakesItsLinesSizeDrawsAndRelaysOnStateChange() {
        TextActivity a = Robolectric.buildActivity(TextActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        View decor = a.getWindow().getDecorView();
        layout(decor);
        AndroidComposeView host = (AndroidComposeView) a.view.getChildAt(0);
        LayoutNode column = host.getRoot().children.get(0);
        LayoutNode hello = column.children.get(0);
        LayoutNode wrapped = column.children.get(1);
        assertTrue(hello.getWidth() > 0 && hello.getWidth() < 150);
        assertTrue(hello.getHeight() > 0);
        // Two lines of the long text, as wide as the column allows.
        assertEquals(150, wrapped.getWidth());
        // A height between 1.5 and 3 times the one-line "Hello" height means two lines.
        assertTrue(wrapped.getHeight() > hello.getHeight() * 3 / 2 && wrapped.getHeight() < hello.getHeight() * 3);
        MeasureParams result = (MeasureParams) layouts.get(layouts.size() - 1);
        assertEquals(2, result.layout.lineCount);
        assertTrue(result.layout.didExceedMaxLines);

        Bitmap bmp = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0xFFFFFFFF);
        decor.draw(new Canvas(bmp));
        int[] loc = new int[2];
        host.getLocationInWindow(loc);
        // Blue ink must appear within the "Hello" box, taken from the host's window position.
        assertTrue(inked(bmp, loc[0], loc[1], loc[0] + hello.getWidth(), loc[1] + hello.getHeight()) > 10);
        int bottom = loc[1] + hello.getHeight() + wrapped.getHeight();
        // The 40-pixel band below both texts must hold no blue ink, so nothing is drawn past the
        // height the text was given.
        assertEquals(0, inked(bmp, loc[0], bottom, loc[0] + 150, bottom + 40));

        // One line more: the text node lays out again and grows.
        int before = wrapped.getHeight();
        lines.setFloat(3f);
        // Flushes UI tasks and advances the main looper by 20 ms, five times, so the state change
        // can reach the text node before the next layout.
        for (int i = 0; i < 5; i++) {
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        layout(decor);
        assertTrue(wrapped.getHeight() > before);
    }
}
