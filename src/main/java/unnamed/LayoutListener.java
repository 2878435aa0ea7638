/*
 * Joins FrameListener and Node2 and gives empty default attach and frame callbacks.
 */
package unnamed;

public interface LayoutListener extends FrameListener, Node2 {
    default void onNodeAttached(NodeCoordinates coordinates) {
    }

    @Override
    default void onFrame(long j) {
    }
}
