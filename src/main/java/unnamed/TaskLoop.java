package unnamed;

import java.util.ArrayDeque;

/**
 * The queue of a thread for continuations resumed without dispatch: a resume nested inside another
 * one is queued here and run when the outer one returns, so such chains don't grow the stack.
 */
public final class TaskLoop {
    private static final ThreadLocal<TaskLoop> CURRENT = ThreadLocal.withInitial(TaskLoop::new);

    /**
     * Uses without dispatch in the high 32 bits, other uses in the low ones.
     */
    public long useCount;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();

    public static TaskLoop current() {
        return CURRENT.get();
    }

    private static long delta(boolean unconfined) {
        return unconfined ? 0x100000000L : 1L;
    }

    public final void acquire(boolean unconfined) {
        this.useCount += delta(unconfined);
    }

    public final void release(boolean unconfined) {
        this.useCount -= delta(unconfined);
    }

    public final void enqueue(Runnable task) {
        this.queue.addLast(task);
    }

    /**
     * Runs one queued task; false when there was none.
     */
    public final boolean runNextTask() {
        Runnable task = this.queue.pollFirst();
        if (task == null) {
            return false;
        }
        task.run();
        return true;
    }
}
