/*
 * Exercises the composition runtime directly with two hand-lowered restartable functions: outer
 * calls inner inside its own group, and only inner reads the float state. The tests count how
 * often each body runs after state writes and main-looper frames. They also compare the objects
 * that inner's remember slot hands back across runs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A state write recomposes the scope that read it, in the next frame of the main Looper. */
@RunWith(RobolectricTestRunner.class)
public class RecompositionTest {
    private final MutableFloatStateImpl speed = new MutableFloatStateImpl(1f);
    private int outerRuns;
    private int innerRuns;
    private float shown;
    /**
     * Gathers the remembered object from each inner run, so its identity can be compared between
     * the first composition and a recomposition.
     */
    private final java.util.ArrayList<Object> remembered = new java.util.ArrayList<>();

    // Lowered form of: Outer { Inner { remember { Any() }; Text(speed) } }, each a restartable composable.
    private final ComposeFunction inner = new ComposeFunction() {
        @Override
        public Object invoke(Object c, Object changed) {
            Composer composer = ((Composer) c).startRestartGroup(2);
            innerRuns++;
            // Reading the state inside inner's restart group makes inner's scope, not outer's, the
            // one that a write invalidates.
            shown = speed.getFloat();
            Object kept = composer.rememberedValue();
            // On first composition the slot holds Composer.EMPTY, so a new object is stored; later
            // runs get the stored one back.
            if (kept == Composer.EMPTY) {
                kept = new Object();
                composer.updateRememberedValue(kept);
            }
            remembered.add(kept);
            RecomposeScope scope = composer.endRestartGroup();
            if (scope != null) {
                // A non-null scope is given this very block, so a recomposition reruns inner alone
                // rather than outer.
                scope.updateScope(this);
            }
            return Unit.INSTANCE;
        }
    };
    private final ComposeFunction outer = new ComposeFunction() {
        @Override
        public Object invoke(Object c, Object changed) {
            Composer composer = ((Composer) c).startRestartGroup(1);
            outerRuns++;
            inner.invoke(composer, 0);
            RecomposeScope scope = composer.endRestartGroup();
            if (scope != null) {
                scope.updateScope(this);
            }
            return Unit.INSTANCE;
        }
    };

    private static void nextFrame() {
        // Advances the main looper's clock by 50 ms and runs what falls due, which includes the
        // frame the main recomposer waits on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private CompositionImpl compose() {
        // The composition emits no nodes, so its applier can ignore every tree operation.
        CompositionImpl composition = new CompositionImpl(Recomposer.getMain(), new Applier() {
            public Object getCurrent() { return null; }
            public void down(Object node) { }
            public void up() { }
            public void insertTopDown(int index, Object node) { }
            public void insertBottomUp(int index, Object node) { }
            public void remove(int index, int count) { }
            public void move(int from, int to, int count) { }
            public void clear() { }
        });
        // setContent composes at once, which is why the first test sees one inner run right after
        // compose returns.
        composition.setContent(outer);
        return composition;
    }

    @Test
    public void writeRecomposesOnlyTheReadingScopeOnTheNextFrame() {
        compose();
        assertEquals(1, innerRuns);
        speed.setFloat(3f);
        assertEquals("not before the frame", 1, innerRuns);
        nextFrame();
        assertEquals(2, innerRuns);
        assertEquals(3f, shown, 0f);
        assertEquals("the enclosing scope read nothing", 1, outerRuns);
        assertSame("remember keeps its value", remembered.get(0), remembered.get(1));
        speed.setFloat(3f);
        nextFrame();
        assertEquals("an equal write changes nothing", 2, innerRuns);
    }

    @Test
    public void disposedCompositionIsNotRecomposed() {
        compose().dispose();
        speed.setFloat(5f);
        nextFrame();
        assertEquals(1, innerRuns);
    }
}
