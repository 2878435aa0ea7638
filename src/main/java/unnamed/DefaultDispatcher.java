/*
 * Single shared dispatcher that passes every dispatched task to one CoroutineScheduler, built once
 * in the static initializer from SchedulerConfig's core size, max size, keep-alive and name; it
 * cannot be closed.
 */
package unnamed;

public final class DefaultDispatcher extends ClosableBase {

    public static final DefaultDispatcher INSTANCE;

    public CoroutineScheduler coroutineScheduler;

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        this.coroutineScheduler.submit(runnable, false, false);
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int i) {
        LimitedDispatcher.checkParallelism(i);
        // Asking for at least the core pool size returns this dispatcher itself; e.g. with a core
        // size of 8, limitedParallelism(8) or (12) returns this, while 4 goes to the superclass.
        return i >= SchedulerConfig.corePoolSize ? this : super.limitedParallelism(i);
    }

    @Override
    public final void close() {
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    public final String toString() {
        return "Dispatchers.Default";
    }

    static {
        int corePoolSize =
                SchedulerConfig.corePoolSize;
        int maxPoolSize =
                SchedulerConfig.maxPoolSize;
        long idleKeepAlive =
                SchedulerConfig.idleKeepAlive;
        String schedulerName =
                SchedulerConfig.name;
        DefaultDispatcher defaultDispatcher = new DefaultDispatcher();
        defaultDispatcher.coroutineScheduler = new CoroutineScheduler(corePoolSize, maxPoolSize, idleKeepAlive, schedulerName);
        INSTANCE = defaultDispatcher;
    }

}
