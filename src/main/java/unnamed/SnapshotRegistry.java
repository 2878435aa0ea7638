package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Where state objects report their reads and writes. Reads go to the read observers of the
 * current thread (a composition records which scope read what); writes go to the write observers
 * at once and, batched, to the apply observers when sendApplyNotifications runs.
 */
public abstract class SnapshotRegistry {
    public static final Object lock = new Object();
    public static final BaseSnapshot globalSnapshot = new BaseSnapshot(1L);

    private static final ThreadLocal<ArrayList<Function1>> readObservers = new ThreadLocal<ArrayList<Function1>>() {
        @Override
        protected ArrayList<Function1> initialValue() {
            return new ArrayList<>();
        }
    };
    private static final CopyOnWriteArrayList<Function1> writeObservers = new CopyOnWriteArrayList<>();
    private static final CopyOnWriteArrayList<Function2> applyObservers = new CopyOnWriteArrayList<>();
    /**
     * States written since the last sendApplyNotifications; guarded by lock.
     */
    private static LinkedHashSet pendingChanges = new LinkedHashSet();
    /**
     * Counts writes; a cached value computed at one count holds as long as the count stays.
     */
    private static volatile long writeCount;

    public static final BaseSnapshot currentSnapshot() {
        return globalSnapshot;
    }

    public static final void pushReadObserver(Function1 observer) {
        readObservers.get().add(observer);
    }

    public static final void popReadObserver() {
        ArrayList<Function1> observers = readObservers.get();
        observers.remove(observers.size() - 1);
    }

    /**
     * Runs block with readObserver told about every state read on this thread meanwhile, as
     * layout and drawing observe what they read.
     */
    public static final Object observe(Function1 readObserver, Function0 block) {
        pushReadObserver(readObserver);
        try {
            return block.invoke();
        } finally {
            popReadObserver();
        }
    }

    /**
     * Runs block with no read observed on this thread, as reads made for a side job must not tie
     * a scope to a state.
     */
    public static final Object withoutReadObservation(Function0 block) {
        ArrayList<Function1> observers = readObservers.get();
        readObservers.set(new ArrayList<>());
        try {
            return block.invoke();
        } finally {
            readObservers.set(observers);
        }
    }

    public static final void notifyRead(Object state) {
        ArrayList<Function1> observers = readObservers.get();
        // Nested observers all see the read: a subcomposition inside a measured layout ties
        // both to the state.
        for (int i = observers.size() - 1; i >= 0; i--) {
            observers.get(i).invoke(state);
        }
    }

    /**
     * The record to read, after reporting the read of state.
     */
    public static final ChainNode readable(ChainNode record, Object state) {
        notifyRead(state);
        return record;
    }

    /**
     * The record to read without reporting it, as a write compares against it.
     */
    public static final ChainNode firstReadable(ChainNode record) {
        return record;
    }

    /**
     * The record a write in snapshot goes to; called under lock.
     */
    public static final ChainNode writableRecord(ChainNode record, Object state, BaseSnapshot snapshot, ChainNode readable) {
        return record;
    }

    public static final long getWriteCount() {
        return writeCount;
    }

    public static final void notifyWrite(BaseSnapshot snapshot, Object state) {
        synchronized (lock) {
            pendingChanges.add(state);
            writeCount++;
        }
        for (Function1 observer : writeObservers) {
            observer.invoke(state);
        }
    }

    /**
     * Hands the states written since the last call to the apply observers.
     */
    public static final void sendApplyNotifications() {
        Set changed;
        synchronized (lock) {
            if (pendingChanges.isEmpty()) {
                return;
            }
            changed = pendingChanges;
            pendingChanges = new LinkedHashSet();
        }
        for (Function2 observer : applyObservers) {
            observer.invoke(changed, globalSnapshot);
        }
    }

    /**
     * observer gets (changed states, snapshot); the returned function unregisters it.
     */
    public static final Function0 registerApplyObserver(Function2 observer) {
        applyObservers.add(observer);
        return () -> {
            applyObservers.remove(observer);
            return kotlin.Unit.INSTANCE;
        };
    }

    /**
     * observer gets each written state as the write happens; the returned function unregisters it.
     */
    public static final Function0 registerGlobalWriteObserver(Function1 observer) {
        writeObservers.add(observer);
        return () -> {
            writeObservers.remove(observer);
            return kotlin.Unit.INSTANCE;
        };
    }
}
