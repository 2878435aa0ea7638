package unnamed;

public final class MinTracker {
    public LifecycleObserver observer;
    public LifecycleState state;

    // Dispatches with the lower of the current and target state, then moves to the target state.
    public final void dispatchEvent(LifecycleOwner lifecycleOwner, LifecycleEvent event) {
        LifecycleState target = event.getTargetState();
        LifecycleState current = this.state;
        // State must be set before the first dispatch; a null state throws here.
        current.getClass();
        if (target.compareTo(current) < 0) {
            current = target;
        }
        this.state = current;
        // During the callback, state holds the lower of the two states. If the observer throws,
        // state stays at that lower value instead of the target.
        this.observer.onStateChanged(lifecycleOwner, event);
        this.state = target;
    }
}
