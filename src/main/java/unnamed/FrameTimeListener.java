/*
 * Callback interface, also a Drawable2, that receives a frame timestamp in nanoseconds.
 */
package unnamed;

public interface FrameTimeListener extends Drawable2 {
    void onFrameTime(long frameTimeNanos);
}
