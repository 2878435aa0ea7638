/*
 * Exceptional completion carrying an int flag whose field offset is resolved once through Unsafe
 * at class load, for direct Unsafe access to that field.
 */
package unnamed;

public final class ResumedFailure extends kotlinx.coroutines.CompletedExceptionally {
    public static final long resumedOffset;
    private volatile int _resumed$volatile = 0;

    static {
        try {
            // A lookup failure is rethrown as-is and aborts class initialization.
            resumedOffset = UnsafeAccess.UNSAFE.objectFieldOffset(ResumedFailure.class.getDeclaredField("_resumed$volatile"));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public ResumedFailure(Throwable cause, boolean handled) {
        super(cause, handled);
    }

    // Rethrows the original throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
