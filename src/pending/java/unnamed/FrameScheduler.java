/*
 * Frame scheduling contract with two abstract methods and two defaults that ignore their arguments
 * and return zero values.
 */
package unnamed;

public interface FrameScheduler {
    /**
     * The default ignores both arguments and always returns a PackedValue of 0L.
     */
    default Object getInitialValue(long value, SuspendHandle continuation) {
        return new PackedValue(0L);
    }

    default long getDelta(long value, int mode) {
        return 0L;
    }

    Object awaitFrame(long first, long second, SubscriptionBase continuation);

    long advance(int mode, long first, long second);
}
