package unnamed;

import java.util.PriorityQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

/**
 * A dispatcher whose tasks run on one thread that drives it by calling processNextEvent (the
 * thread of runBlocking). Delayed tasks wait in a queue ordered by time and move to the task
 * queue when due.
 */
public abstract class EventLoopBase extends ScheduleHandle {
    private final LockFreeQueue queue = new LockFreeQueue();
    private final PriorityQueue<DelayedTaskBase> delayed = new PriorityQueue<>();

    public abstract Thread getThread();

    // Wakes the loop's thread when another thread gave it work.
    private void unpark() {
        Thread thread = getThread();
        if (Thread.currentThread() != thread) {
            LockSupport.unpark(thread);
        }
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        enqueue(runnable);
    }

    public final void enqueue(Runnable task) {
        if (!this.queue.addTask(task)) {
            throw new java.util.concurrent.RejectedExecutionException("The event loop " + this + " was shut down");
        }
        unpark();
    }

    public final void schedule(DelayedTaskBase task) {
        synchronized (this.delayed) {
            task.owner = this;
            this.delayed.add(task);
        }
        unpark();
    }

    final void removeDelayed(DelayedTaskBase task) {
        synchronized (this.delayed) {
            this.delayed.remove(task);
        }
    }

    @Override
    public final void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation continuation) {
        long delayNanos = TimeUnit.MILLISECONDS.toNanos(Math.min(timeMillis, Long.MAX_VALUE / 2_000_000L));
        ScheduledTask task = new ScheduledTask(this, System.nanoTime() + delayNanos, continuation);
        schedule(task);
        continuation.invokeOnCancellation(cause -> task.dispose());
    }

    /**
     * Runs one task that is due; returns 0 when more may be ready, otherwise the nanoseconds until
     * the next delayed task (Long.MAX_VALUE when there is none).
     */
    public final long processNextEvent() {
        long now = System.nanoTime();
        synchronized (this.delayed) {
            while (!this.delayed.isEmpty() && this.delayed.peek().nanoTime - now <= 0L) {
                DelayedTaskBase due = this.delayed.poll();
                due.owner = null;
                this.queue.addTask(due);
            }
        }
        Object task = this.queue.poll();
        if (task != null) {
            ((Runnable) task).run();
            return 0L;
        }
        synchronized (this.delayed) {
            DelayedTaskBase next = this.delayed.peek();
            return next == null ? Long.MAX_VALUE : Math.max(0L, next.nanoTime - now);
        }
    }

    /**
     * Stops taking tasks; the ones queued are dropped.
     */
    public final void shutdown() {
        this.queue.close();
        synchronized (this.delayed) {
            this.delayed.clear();
        }
    }
}
