package unnamed;

/**
 * Has a lifecycle: the activity, and the process as a whole.
 */
public interface LifecycleOwner {
    LifecycleRegistry getLifecycle();
}
