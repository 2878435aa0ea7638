package unnamed;

/**
 * The touch timeouts and distances gesture detection reads (AndroidViewConfiguration takes them
 * from Android's ViewConfiguration). Distances are in pixels, timeouts in milliseconds.
 */
public interface ViewConfig extends ViewSettings {
    long longPressTimeoutMillis();

    long doubleTapTimeoutMillis();

    float maximumFlingVelocity();

    float handwritingSlop();

    float handwritingGestureLineMargin();

}
