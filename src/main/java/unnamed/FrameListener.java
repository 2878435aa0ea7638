/*
 * Declares a Node2 that is handed a long time value on each frame.
 */
package unnamed;

public interface FrameListener extends Node2 {
    void onFrame(long time);
}
