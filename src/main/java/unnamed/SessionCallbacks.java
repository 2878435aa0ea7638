/*
 * Declares three lifecycle hooks, start, stop and dispose, for implementers to supply.
 */
package unnamed;

public interface SessionCallbacks {
    void onStart();

    void onStop();

    void onDispose();
}
