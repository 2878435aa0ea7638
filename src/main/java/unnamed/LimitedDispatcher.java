/*
 * Runs tasks on the wrapped dispatcher with no more than parallelism of them running at once.
 * dispatch queues each task and, under the queue's lock, starts a worker only while fewer than
 * parallelism are counted as running. Each worker takes tasks from the queue until it finds it
 * empty, then gives back its count under that same lock. After 16 tasks in one run, a worker
 * dispatches itself again when the wrapped dispatcher says a dispatch is needed.
 */
package unnamed;

import java.util.ArrayDeque;

/**
 * A view of dispatcher that runs at most parallelism of its tasks at a time. Workers are tasks of
 * the underlying dispatcher that drain the queue; after a batch a worker dispatches itself again,
 * so the underlying threads stay fair to other work.
 */
public final class LimitedDispatcher extends CoroutineDispatcher {
    private static final int BATCH = 16;

    public final CoroutineDispatcher dispatcher;
    public final int parallelism;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private int runningWorkers;

    public LimitedDispatcher(CoroutineDispatcher dispatcher, int parallelism) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
    }

    public static void checkParallelism(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
        }
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int parallelism) {
        checkParallelism(parallelism);
        // A limit equal to or above this one's would change nothing, since this dispatcher already
        // holds to its own.
        return parallelism >= this.parallelism ? this : super.limitedParallelism(parallelism);
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        synchronized (this.queue) {
            this.queue.addLast(runnable);
            // Checked under the lock the worker uses to give back its count, so a task queued just
            // as the last worker stops still gets a new worker. With parallelism 2 and two
            // running, a third task only waits in the queue.
            if (this.runningWorkers >= this.parallelism) {
                return;
            }
            this.runningWorkers++;
        }
        startWorker(context);
    }

    private void startWorker(CoroutineContext context) {
        Runnable worker = new Runnable() {
            @Override
            public void run() {
                int done = 0;
                while (true) {
                    Runnable task;
                    synchronized (queue) {
                        task = queue.pollFirst();
                        // Giving back the count here, under the lock, pairs with the check in
                        // dispatch.
                        if (task == null) {
                            runningWorkers--;
                            return;
                        }
                    }
                    try {
                        task.run();
                    } catch (Throwable e) {
                        // A failing task is reported and the worker goes on, so its count stays
                        // right.
                        kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(EmptyContext.INSTANCE, e);
                    }
                    // The count stays taken across the re-dispatch, so the limit still holds; the
                    // next run starts done again at zero.
                    if (++done >= BATCH && dispatcher.isDispatchNeeded(LimitedDispatcher.this)) {
                        dispatcher.dispatch(LimitedDispatcher.this, this);
                        return;
                    }
                }
            }
        };
        try {
            this.dispatcher.dispatch(this, worker);
        } catch (Throwable e) {
            // The wrapped dispatcher refused the worker, so its slot is given back; the task stays
            // queued.
            synchronized (this.queue) {
                this.runningWorkers--;
            }
            throw e;
        }
    }

    @Override
    public final String toString() {
        return this.dispatcher + ".limitedParallelism(" + this.parallelism + ')';
    }
}
