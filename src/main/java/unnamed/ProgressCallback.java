/*
 * Receives progress as a fraction, together with the projected and current durations.
 */
package unnamed;

public interface ProgressCallback {
    void onProgress(float fraction, long projectedDuration, long currentDuration);
}
