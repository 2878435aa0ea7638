package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The threads behind the default and io dispatchers: at most corePoolSize threads run CPU tasks,
 * and blocking tasks get threads of their own up to maxPoolSize. Idle threads end after
 * idleKeepAlive; all are daemons, so they never keep the process alive.
 */
public final class CoroutineScheduler {
    public final int corePoolSize;
    public final int maxPoolSize;
    public final long idleKeepAlive;
    public final String schedulerName;
    private final ThreadPoolExecutor cpuWorkers;
    private final ThreadPoolExecutor blockingWorkers;

    public CoroutineScheduler(int corePoolSize, int maxPoolSize, long idleKeepAlive, String schedulerName) {
        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
        this.idleKeepAlive = idleKeepAlive;
        this.schedulerName = schedulerName;
        AtomicInteger ids = new AtomicInteger();
        ThreadFactory factory = runnable -> {
            Thread thread = new Thread(runnable, schedulerName + "-worker-" + ids.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
        this.cpuWorkers = new ThreadPoolExecutor(corePoolSize, corePoolSize, idleKeepAlive, TimeUnit.NANOSECONDS, new LinkedBlockingQueue<>(), factory);
        this.cpuWorkers.allowCoreThreadTimeOut(true);
        int blockingThreads = Math.max(1, maxPoolSize - corePoolSize);
        // up to blockingThreads workers; further blocking tasks wait in the queue until a worker is free
        this.blockingWorkers = new ThreadPoolExecutor(blockingThreads, blockingThreads, idleKeepAlive, TimeUnit.NANOSECONDS, new LinkedBlockingQueue<>(), factory);
        this.blockingWorkers.allowCoreThreadTimeOut(true);
    }

    /**
     * Queues task; blocking tasks go to their own threads so they never starve the CPU ones.
     * tailDispatch is a hint that the caller is about to finish, which a plain queue needs not.
     */
    public final void submit(Runnable task, boolean blocking, boolean tailDispatch) {
        RunnableTask wrapped = task instanceof RunnableTask ? (RunnableTask) task : new RunnableTask(task, System.nanoTime(), blocking);
        (blocking ? this.blockingWorkers : this.cpuWorkers).execute(() -> {
            try {
                wrapped.run();
            } catch (Throwable e) {
                Thread thread = Thread.currentThread();
                thread.getUncaughtExceptionHandler().uncaughtException(thread, e);
            }
        });
    }

    @Override
    public final String toString() {
        return this.schedulerName + "@" + Integer.toHexString(System.identityHashCode(this)) + "[Pool Size {core = " + this.corePoolSize
                + ", max = " + this.maxPoolSize + "}, CPU workers = " + this.cpuWorkers.getPoolSize() + ", blocking workers = "
                + this.blockingWorkers.getPoolSize() + "]";
    }
}
