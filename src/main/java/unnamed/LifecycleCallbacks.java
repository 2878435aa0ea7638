/*
 * Callbacks for a component's start, stop and release events.
 */
package unnamed;

public interface LifecycleCallbacks {
    void onRelease();

    void onStart();

    void onStop();
}
