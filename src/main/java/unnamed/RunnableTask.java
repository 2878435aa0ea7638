/*
 * A scheduler task that hands its submit time and blocking flag to the base class and delegates
 * run to the wrapped Runnable.
 */
package unnamed;

public final class RunnableTask extends SchedulerTask {
    public final Runnable task;

    public RunnableTask(Runnable runnable, long submitTime, boolean blocking) {
        super(submitTime, blocking);
        this.task = runnable;
    }

    @Override
    public final void run() {
        this.task.run();
    }

    @Override
    public final String toString() {
        // Renders, for example, Task[Foo@1b6d3586, 1000, Blocking]. The identity hash tells apart
        // wrapped runnables of the same class.
        return "Task[" + this.task.getClass().getSimpleName() + '@' + Integer.toHexString(System.identityHashCode(this.task)) + ", " + this.submitTime + ", " + (this.blocking ? "Blocking" : "Non-blocking") + ']';
    }
}
