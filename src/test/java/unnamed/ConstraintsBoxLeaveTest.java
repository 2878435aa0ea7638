/*
 * Checks that content composed inside a constraints box has its effects ended when the box leaves
 * the screen. A shared float state decides whether the content lambda shows the box, and a static
 * log records each effect start and stop. The test runs frames so the box measures and its effect
 * starts, then sets the state to zero and runs frames again, expecting a stop. Teardown destroys
 * the activity and resets the state because both fields are static.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * A constraints box (Focusable2.layout, the form the chat panel and the cards compose their content
 * in) composes that content in subcompositions while it measures; when the box leaves the screen,
 * they leave with it: the content's effects end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConstraintsBoxLeaveTest {
    public static class BoxActivity extends ComposeViewLayoutTest.TestActivity {
        @Override RestartableLambda content() { return CONTENT; }
    }

    /**
     * A value above zero shows the box and zero removes it; the lambda reads it on each
     * recomposition.
     */
    static final MutableFloatStateImpl shown = new MutableFloatStateImpl(1f);
    static final List<String> log = new ArrayList<>();

    // Lowered form of: if (shown) { BoxWithConstraints { DisposableEffect(Unit) { ...; onDispose { } } } }
    static final RestartableLambda CONTENT = new RestartableLambda(1, false, (ComposeFunction) (c, ch) -> {
        Composer composer = (Composer) c;
        composer.startReplaceGroup(10);
        if (shown.getFloat() > 0f) {
            Focusable2.layout(Identity.INSTANCE, null, (ThreeArgFunction) (scope, inner, changed) -> {
                // Keyed on Unit, so the effect starts once when the box enters and its returned
                // result appends "stop" only on disposal.
                Effects.disposable(kotlin.Unit.INSTANCE, (Command) s -> {
                    log.add("start");
                    return (DisposableResult) () -> log.add("stop");
                }, (Composer) inner);
                return kotlin.Unit.INSTANCE;
            }, composer, 0, 0);
        }
        composer.endReplaceGroup();
        return kotlin.Unit.INSTANCE;
    });

    private ActivityController<BoxActivity> controller;

    @After
    public void tearDown() {
        // Destroying the activity first ends the composition, so resetting the state afterwards
        // cannot recompose the box into a finished test.
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        shown.setFloat(1f);
        ShadowLooper.idleMainLooper();
    }

    /**
     * An exact 400 by 600 measure and layout makes the box measure and compose its content; the 50
     * ms idle runs pending frames.
     */
    private void frame() {
        android.view.View decor = controller.get().getWindow().getDecorView();
        decor.measure(android.view.View.MeasureSpec.makeMeasureSpec(400, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(600, android.view.View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 400, 600);
        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    @Test
    public void theContentsEffectsEndWhenTheBoxLeaves() {
        log.clear();
        controller = Robolectric.buildActivity(BoxActivity.class).setup();
        frame();
        // A second frame gives the subcomposed effect time to run before the log is checked.
        frame();
        assertEquals(List.of("start"), log);
        shown.setFloat(0f);
        frame();
        // Two frames again, so recomposition drops the box and its effect's disposal runs.
        frame();
        assertEquals(List.of("start", "stop"), log);
    }
}
