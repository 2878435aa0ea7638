/*
 * Callback pair for progress updates that carry an extra value, and for completion.
 */
package unnamed;

public interface Listener {
    void onFinish();
    void onUpdate(int progress, Object adjust);
}
