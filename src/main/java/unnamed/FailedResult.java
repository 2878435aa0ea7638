/*
 * Holds the Throwable that caused a failure, plus a volatile handled flag stored as 1 or 0. The
 * flag's field offset is looked up once through UnsafeAccess.UNSAFE and exposed for direct access.
 */
package unnamed;

public class FailedResult {
    public final Throwable cause;

    private volatile int _handled$volatile;

    public static final long HANDLED_OFFSET;

    static {
        try {
            HANDLED_OFFSET =
                    UnsafeAccess.UNSAFE.objectFieldOffset(FailedResult.class.getDeclaredField("_handled$volatile"));
        } catch (Throwable e) {
            // Any lookup failure, including a checked one, is thrown as it is rather than wrapped.
            throw rethrow(e);
        }
    }

    public FailedResult(Throwable cause, boolean handled) {
        this.cause = cause;
        this._handled$volatile = handled ? 1 : 0;
    }

    @Override
    public final String toString() {
        return new StringBuilder(getClass().getSimpleName()).append('[').append(cause).append(']').toString();
    }

    /**
     * The unchecked cast lets a checked Throwable escape without being declared; the method always
     * throws and never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
