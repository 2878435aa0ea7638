package unnamed;

/**
 * Dispatch steps shared by the dispatched continuations.
 */
public final class DispatchUtil {
    /**
     * The result slot of a DispatchedContinuation before a resume fills it.
     */
    public static final Object UNINITIALIZED = new Object() {
        @Override
        public String toString() {
            return "UNDEFINED";
        }
    };

    private DispatchUtil() {
    }

    public static boolean tryDispatch(CoroutineDispatcher dispatcher, CoroutineContext context) {
        return dispatcher.isDispatchNeeded(context);
    }

    /**
     * A dispatcher that throws is reported as a DispatchException, so the coroutine fails with the
     * dispatcher's exception as cause.
     */
    public static void dispatchSafely(CoroutineDispatcher dispatcher, CoroutineContext context, Runnable runnable) {
        try {
            dispatcher.dispatch(context, runnable);
        } catch (Throwable e) {
            throw sneakyThrow(new DispatchException(e, dispatcher, context));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
