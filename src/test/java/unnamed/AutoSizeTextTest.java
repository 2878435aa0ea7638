package unnamed;

import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import static org.junit.Assert.*;

/** AutoSizeText (the tab and label text of the kit) shrinks a label that is too wide for its box until it fits. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, manifest = Config.NONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AutoSizeTextTest {
    static final String LABEL = "Depot Nine";

    // The label in the title style, one line, 70 px wide (modifier given, textAlign left out: mask 0x10), in a
    // column that lets its children be narrower than the screen.
    static final RestartableLambda CONTENT = new RestartableLambda(21, false, (ComposeFunction) (c, ch) -> {
        Composer composer = (Composer) c;
        ComposeViewLayoutTest.node(composer, TextNodeTest.COLUMN, Identity.INSTANCE, () ->
                UiComponents.AutoSizeText(LABEL, Fonts.title, Color2.fromArgb(0xFF000000), Sizes.width(p51.a, 70.0F), null, 1,
                        composer, 0, 0x10));
        return kotlin.Unit.INSTANCE;
    });

    public static class LabelActivity extends ComposeViewLayoutTest.TestActivity {
        @Override RestartableLambda content() { return CONTENT; }
    }

    static TextNode textNode(LayoutNode node) {
        for (NodeCoordinator c = node.outerCoordinator; c != null; c = c == node.innerCoordinator ? null : c.wrapped) {
            for (BaseModifierNode n : c.drawNodes) {
                if (n instanceof TextNode) {
                    return (TextNode) n;
                }
            }
        }
        for (LayoutNode child : node.getChildren()) {
            TextNode found = textNode(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void tooWideLabelShrinksUntilItFits() {
        LabelActivity a = Robolectric.buildActivity(LabelActivity.class).setup().get();
        View decor = a.getWindow().getDecorView();
        // The first layout finds the scale; the next composition and layout draw the label in it.
        for (int i = 0; i < 3; i++) {
            TextNodeTest.layout(decor);
            ShadowLooper.idleMainLooper();
        }
        TextNode node = textNode(KeyInputTest.owner(a.view).getRoot());
        assertNotNull(node);
        MeasureParams result = node.layoutResult;
        assertFalse("the label fits in 70 px", result.hasVisualOverflow());
        assertTrue(Constraints.maxWidth(result.input.constraints) <= 70);
        float shown = cg2.c(result.input.style.getFontSize());
        float base = cg2.c(Fonts.title.getFontSize());
        assertTrue("shown " + shown + " < " + base, shown < base);
        assertTrue("no smaller than half", shown >= base * 0.5F - 0.01F);
    }
}
