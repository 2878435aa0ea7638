package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Runs the passes of its compositions on the main thread. A state write (from any thread) is
 * handed to every composition, which marks the scopes that read it; the recomposer then asks the
 * Choreographer for the next frame and runs those scopes again in it.
 */
public final class Recomposer extends CompositionContext {
    private static Recomposer main;
    private static final int MAX_ROUNDS = 8;

    private final Object lock = new Object();
    private final ArrayList<CompositionImpl> compositions = new ArrayList<>();
    private final LinkedHashSet<CompositionImpl> pending = new LinkedHashSet<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean frameScheduled;
    private boolean flushScheduled;
    /**
     * Idle, waiting for a frame, or running one.
     */
    public enum State { Idle, PendingWork, Recomposing }

    public State state = State.Idle;

    private final Choreographer.FrameCallback frameCallback = this::doFrame;

    /**
     * Writes are batched: the first write since the last flush posts one flush to the main thread.
     */
    private final Function1 writeObserver = state -> {
        scheduleFlush();
        return kotlin.Unit.INSTANCE;
    };

    private final Function2 applyObserver = (changed, snapshot) -> {
        ArrayList<CompositionImpl> targets;
        synchronized (lock) {
            targets = new ArrayList<>(compositions);
        }
        for (CompositionImpl composition : targets) {
            composition.invalidateReaders((Set) changed);
        }
        return kotlin.Unit.INSTANCE;
    };

    /**
     * The context launched effects of its compositions run in.
     */
    public final CoroutineContext effectCoroutineContext;

    public Recomposer(CoroutineContext effectCoroutineContext) {
        this.effectCoroutineContext = effectCoroutineContext;
        SnapshotRegistry.registerGlobalWriteObserver(writeObserver);
        SnapshotRegistry.registerApplyObserver(applyObserver);
    }

    /**
     * The recomposer of the app's main thread, made on first use; its effects run on the main
     * thread.
     */
    public static synchronized Recomposer getMain() {
        if (main == null) {
            main = new Recomposer(HandlerDispatcher.getMain());
        }
        return main;
    }

    @Override
    public final Recomposer getRecomposer() {
        return this;
    }

    @Override
    public final CompositionLocalMap getCompositionLocals() {
        return CompositionLocalMap.EMPTY;
    }

    final void register(CompositionImpl composition) {
        synchronized (lock) {
            compositions.add(composition);
        }
    }

    final void unregister(CompositionImpl composition) {
        synchronized (lock) {
            compositions.remove(composition);
            pending.remove(composition);
        }
    }

    private void scheduleFlush() {
        synchronized (lock) {
            if (flushScheduled) {
                return;
            }
            flushScheduled = true;
        }
        handler.post(() -> {
            synchronized (lock) {
                flushScheduled = false;
            }
            SnapshotRegistry.sendApplyNotifications();
        });
    }

    /**
     * Asks for a frame in which composition runs its invalid scopes.
     */
    final void scheduleRecompose(CompositionImpl composition) {
        synchronized (lock) {
            pending.add(composition);
            if (frameScheduled) {
                return;
            }
            frameScheduled = true;
            if (state == State.Idle) {
                state = State.PendingWork;
            }
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Choreographer.getInstance().postFrameCallback(frameCallback);
        } else {
            handler.post(() -> Choreographer.getInstance().postFrameCallback(frameCallback));
        }
    }

    private void doFrame(long frameTimeNanos) {
        // Writes made since the last flush must reach the compositions before they recompose.
        SnapshotRegistry.sendApplyNotifications();
        ArrayList<CompositionImpl> work;
        synchronized (lock) {
            frameScheduled = false;
            work = new ArrayList<>(pending);
            pending.clear();
            state = State.Recomposing;
        }
        try {
            for (CompositionImpl composition : work) {
                // A pass can invalidate scopes it already went past (a remembered lambda given a
                // new block); those run in the same frame, a bounded number of times.
                for (int round = 0; round < MAX_ROUNDS && composition.recompose(); round++) {
                    if (!composition.getHasInvalidations()) {
                        break;
                    }
                }
            }
        } finally {
            synchronized (lock) {
                state = pending.isEmpty() ? State.Idle : State.PendingWork;
            }
        }
    }

    /**
     * Whether a frame is waited for.
     */
    public final boolean getHasPendingWork() {
        synchronized (lock) {
            return frameScheduled || flushScheduled || !pending.isEmpty();
        }
    }
}
