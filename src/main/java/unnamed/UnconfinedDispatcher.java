package unnamed;

/**
 * Runs a coroutine on whatever thread resumes it; it never needs dispatch, so dispatch is reached
 * only from yield, and runs the block at once.
 */
public final class UnconfinedDispatcher extends CoroutineDispatcher {
    public static final UnconfinedDispatcher INSTANCE = new UnconfinedDispatcher();

    private UnconfinedDispatcher() {
    }

    @Override
    public final boolean isDispatchNeeded(CoroutineContext context) {
        return false;
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        runnable.run();
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int parallelism) {
        throw new UnsupportedOperationException("limitedParallelism is not supported for Dispatchers.Unconfined");
    }

    @Override
    public final String toString() {
        return "Dispatchers.Unconfined";
    }
}
