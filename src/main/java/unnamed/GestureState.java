package unnamed;

/**
 * Where a press on the board stands in the map's gesture handler (TransformGestureHandler): not yet
 * past the drag threshold (a release is a tap), dragging the tool's target under the pointer, panning,
 * or pinching with two pointers. The handler branches on the ordinals in this order.
 */
public enum GestureState {
    Undecided,
    Using,
    Moving,
    Two
}
