/*
 * Drives a CompositionImpl whose applier does nothing, so only groups, remembered slots and
 * effects are exercised. Three lowered composable bodies are recomposed by writing the shown and
 * key float states, and each frame runs by advancing the main Looper's clock. The tests read back
 * a log of effect starts and stops and the Job of each launched-effect coroutine. They cover
 * effects ending on a key change, on their group leaving and on dispose; a remembered scope
 * outliving a group that only compared it; and an effect below an unkeyed growing list keeping its
 * slot.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A screen's effects follow its composition (the join list's multicast lock, the place screen's stop
 * hook and host release): a disposable effect is disposed when its key changes or its group leaves,
 * and a launched effect's coroutine is cancelled then and started anew on a new key.
 */
@RunWith(RobolectricTestRunner.class)
public class EffectLifecycleTest {
    /**
     * Read inside the bodies and written by the tests; a write is what makes a later frame
     * recompose the restart group that read it.
     */
    private final MutableFloatStateImpl shown = new MutableFloatStateImpl(1f);
    private final MutableFloatStateImpl key = new MutableFloatStateImpl(1f);
    /**
     * Effect starts and stops in order, each tagged with the key value captured when that effect
     * was set up.
     */
    private final List<String> log = new ArrayList<>();
    /**
     * One Job per launched-effect start, so its size counts how many times the effect was started
     * or restarted.
     */
    private final List<kotlinx.coroutines.Job> jobs = new ArrayList<>();

    // Lowered form of: if (shown) { DisposableEffect(key) { ...; onDispose { } }; LaunchedEffect(key) { delay(forever) } }
    private final ComposeFunction content = new ComposeFunction() {
        @Override
        public Object invoke(Object c, Object changed) {
            Composer composer = ((Composer) c).startRestartGroup(1);
            // The replace group wraps the conditional, so flipping shown removes or re-inserts the
            // whole block, disposing or starting its effects with it.
            composer.startReplaceGroup(10);
            if (shown.getFloat() > 0f) {
                // k is captured per composition, so the old effect's onDispose logs the old key:
                // going from 1 to 2 gives "stop 1" before "start 2".
                final int k = (int) key.getFloat();
                Effects.disposable(k, (Command) scope -> {
                    log.add("start " + k);
                    return (DisposableResult) () -> log.add("stop " + k);
                }, composer);
                Effects.launched((ComposeFunction) (scope, cont) -> {
                    jobs.add(((CoroutineScope) scope).getCoroutineContext().get(kotlinx.coroutines.Job.Key));
                    // A delay of Long.MAX_VALUE keeps the coroutine suspended until it is
                    // cancelled, so its Job's state shows exactly when the effect ended.
                    return CoroutineBuilders.delay(Long.MAX_VALUE, (kotlin.coroutines.Continuation<?>) cont);
                }, composer, k);
            }
            composer.endReplaceGroup();
            RecomposeScope scope = composer.endRestartGroup();
            if (scope != null) {
                // Gives the restart scope this body, so an invalidation can call invoke again on
                // its own.
                scope.updateScope(this);
            }
            return Unit.INSTANCE;
        }
    };

    // Lowered form of: val scope = rememberCoroutineScope(); if (shown) { Child(scope) }, where the child only
    // compares the scope it is handed (the place screen hands its scope to the title arm this way).
    private CoroutineScope kept;
    private final ComposeFunction passing = new ComposeFunction() {
        @Override
        public Object invoke(Object c, Object changed) {
            Composer composer = ((Composer) c).startRestartGroup(2);
            // Remembered by hand: the first composition stores the result of zf.p in the slot, and
            // every later one reads the same object back.
            Object slot = composer.rememberedValue();
            if (slot == Composer.EMPTY) {
                slot = zf.p(composer);
                composer.updateRememberedValue(slot);
            }
            kept = (CoroutineScope) slot;
            composer.startReplaceGroup(20);
            if (shown.getFloat() > 0f) {
                // The child only hands the scope to changed; group 20 leaving must not end the
                // scope's life.
                composer.changed(kept);
            }
            composer.endReplaceGroup();
            RecomposeScope scope = composer.endRestartGroup();
            if (scope != null) {
                scope.updateScope(this);
            }
            return Unit.INSTANCE;
        }
    };

    // Lowered form of: repeat(key) { Item() }; DisposableEffect(Unit) { ... }, the items unkeyed (a list
    // that grows, then what stands below it).
    private final ComposeFunction listed = new ComposeFunction() {
        @Override
        public Object invoke(Object c, Object changed) {
            Composer composer = ((Composer) c).startRestartGroup(3);
            // One empty group per key unit, all with key 30 and no distinct keys. Growing from 1
            // item to 2 inserts a group ahead of group 40, and the effect's slot must still be
            // matched past it.
            for (int i = 0; i < (int) key.getFloat(); i++) {
                composer.startReplaceGroup(30);
                composer.endReplaceGroup();
            }
            composer.startReplaceGroup(40);
            Effects.disposable(0, (Command) scope -> {
                log.add("start");
                return (DisposableResult) () -> log.add("stop");
            }, composer);
            composer.endReplaceGroup();
            RecomposeScope scope = composer.endRestartGroup();
            if (scope != null) {
                scope.updateScope(this);
            }
            return Unit.INSTANCE;
        }
    };

    /**
     * Recomposer.getMain schedules the recompositions. The applier ignores every node operation,
     * since these bodies emit no nodes.
     */
    private static CompositionImpl composition() {
        return new CompositionImpl(Recomposer.getMain(), new Applier() {
            public Object getCurrent() { return null; }
            public void down(Object node) { }
            public void up() { }
            public void insertTopDown(int index, Object node) { }
            public void insertBottomUp(int index, Object node) { }
            public void remove(int index, int count) { }
            public void move(int from, int to, int count) { }
            public void clear() { }
        });
    }

    /**
     * 50 ms of Looper time is taken as one frame, enough to run pending recompositions and
     * effects.
     */
    private static void nextFrame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    @Test
    public void effectsEndWithTheirKeyAndTheirGroup() {
        CompositionImpl composition = composition();
        composition.setContent(content);
        nextFrame();
        assertEquals(List.of("start 1"), log);
        assertEquals(1, jobs.size());
        assertTrue(jobs.get(0).isActive());

        key.setFloat(2f);
        nextFrame();
        assertEquals(List.of("start 1", "stop 1", "start 2"), log);
        assertEquals(2, jobs.size());
        assertTrue("the old key's coroutine is cancelled", jobs.get(0).isCancelled());
        assertTrue(jobs.get(1).isActive());

        shown.setFloat(0f);
        nextFrame();
        assertEquals(List.of("start 1", "stop 1", "start 2", "stop 2"), log);
        assertTrue("leaving the composition cancels it", jobs.get(1).isCancelled());

        // Showing again with key still 2 starts a third effect, logged as "start 2". Dispose then
        // stops it, so the log ends with "start 2", "stop 2" and jobs holds three.
        shown.setFloat(1f);
        nextFrame();
        composition.dispose();
        assertEquals(List.of("start 1", "stop 1", "start 2", "stop 2", "start 2", "stop 2"), log);
        assertEquals(3, jobs.size());
        assertFalse("disposing the composition ends it too", jobs.get(2).isActive());
    }

    @Test
    public void aScopeHandedOnLivesUntilItsOwnGroupGoes() {
        CompositionImpl composition = composition();
        composition.setContent(passing);
        nextFrame();
        // Taken from the remembered scope after the first frame. Clearing shown afterwards makes
        // group 20 leave while group 2 stays.
        kotlinx.coroutines.Job job = kept.getCoroutineContext().get(kotlinx.coroutines.Job.Key);
        shown.setFloat(0f);
        nextFrame();
        assertTrue("the group that only compared the scope does not cancel it", job.isActive());
        composition.dispose();
        assertFalse("its own group's end does", job.isActive());
    }

    @Test
    public void aGroupBelowAGrowingListKeepsItsState() {
        CompositionImpl composition = composition();
        composition.setContent(listed);
        nextFrame();
        // Grows the list from one item to two. The log staying at a single "start" means the
        // disposable effect was neither stopped nor restarted.
        key.setFloat(2f);
        nextFrame();
        assertEquals("the effect below the list stays", List.of("start"), log);
        composition.dispose();
    }
}
