package unnamed;

/**
 * Another name the code gives LifecycleObserver.
 */
public interface LifecycleEventObserver extends LifecycleObserver {
}
