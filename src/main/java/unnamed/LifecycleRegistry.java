package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The lifecycle of one owner: its current state and its observers, each brought through every
 * event between its own state and the owner's, in the order they were added.
 */
public final class LifecycleRegistry {
    public LifecycleState currentState = LifecycleState.INITIALIZED;
    /**
     * Weak, so an observer that outlives the activity does not keep it.
     */
    public final WeakReference<LifecycleOwner> owner;
    public final LinkedHashMap<LifecycleObserver, MinTracker> observers = new LinkedHashMap<>();
    public boolean syncing;
    public boolean syncAgain;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = new WeakReference<>(owner);
    }

    public final void addObserver(LifecycleObserver observer) {
        if (observers.containsKey(observer)) {
            return;
        }
        MinTracker tracker = new MinTracker();
        tracker.observer = observer;
        // A new observer starts destroyed only when the owner is; otherwise it catches up from
        // INITIALIZED.
        tracker.state = currentState == LifecycleState.DESTROYED ? LifecycleState.DESTROYED : LifecycleState.INITIALIZED;
        observers.put(observer, tracker);
        sync();
    }

    public final void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    public final void handleLifecycleEvent(LifecycleEvent event) {
        setCurrentState(event.getTargetState());
    }

    public final void setCurrentState(LifecycleState state) {
        if (currentState == state) {
            return;
        }
        if (currentState == LifecycleState.INITIALIZED && state == LifecycleState.DESTROYED) {
            throw new IllegalStateException("State must be at least CREATED to move to DESTROYED, but was " + currentState);
        }
        currentState = state;
        sync();
        if (currentState == LifecycleState.DESTROYED) {
            observers.clear();
        }
    }

    /**
     * Moves every observer step by step to the current state. An event sent from inside an
     * observer makes the running pass start over instead of nesting.
     */
    private void sync() {
        if (syncing) {
            syncAgain = true;
            return;
        }
        LifecycleOwner owner = this.owner.get();
        if (owner == null) {
            return;
        }
        syncing = true;
        try {
            do {
                syncAgain = false;
                ArrayList<MinTracker> trackers = new ArrayList<>(observers.values());
                for (MinTracker tracker : trackers) {
                    while (!syncAgain && tracker.state.compareTo(currentState) < 0
                            && observers.get(tracker.observer) == tracker) {
                        LifecycleEvent up = LifecycleEvent.upFrom(tracker.state);
                        if (up == null) {
                            break;
                        }
                        tracker.dispatchEvent(owner, up);
                    }
                    while (!syncAgain && tracker.state.compareTo(currentState) > 0
                            && observers.get(tracker.observer) == tracker) {
                        LifecycleEvent down = LifecycleEvent.downFrom(tracker.state);
                        if (down == null) {
                            break;
                        }
                        tracker.dispatchEvent(owner, down);
                    }
                }
            } while (syncAgain);
        } finally {
            syncing = false;
        }
    }
}
