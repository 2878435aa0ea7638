/*
 * Singleton coroutine dispatcher that sends every task to the coroutine scheduler of
 * DefaultDispatcher. It reports itself as Dispatchers.IO and caps its narrowed views at the io
 * parallelism.
 */
package unnamed;

public final class IoDispatcher extends CoroutineDispatcher {
    public static final IoDispatcher INSTANCE;

    static {
        IoDispatcher dispatcher = new IoDispatcher();
        INSTANCE = dispatcher;
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        DefaultDispatcher.INSTANCE.coroutineScheduler.submit(runnable, true, false);
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int i) {
        // checkParallelism checks i first; at or above the io parallelism this same dispatcher is
        // returned.
        LimitedDispatcher.checkParallelism(i);
        if (i >= SchedulerConfig.ioParallelism) {
            return this;
        }
        // Limits below the io parallelism fall through to the base CoroutineDispatcher
        // implementation.
        return super.limitedParallelism(i);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
