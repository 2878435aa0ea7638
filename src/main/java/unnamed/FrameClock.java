package unnamed;

/**
 * The clock of display frames in a coroutine context: withFrameNanos suspends until the next frame
 * and returns what onFrame returns when called with the frame's time in nanoseconds.
 */
public interface FrameClock extends ContextElement {
    ContextKey KEY = new ContextKey() {
        @Override
        public String toString() {
            return "MonotonicFrameClock";
        }
    };

    Object withFrameNanos(Command onFrame, Continuation continuation);

    @Override
    default ContextKey getKey() {
        return KEY;
    }
}
