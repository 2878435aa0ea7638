/*
 * Task scheduled for a given time that, when run, resumes its stored continuation on the event
 * loop it was built with. Its text form appends the continuation to the base task's text.
 */
package unnamed;

public final class DeferredRunnable extends RunnableTask {
    public final EventLoop eventLoop;
    public final Request continuation;

    public DeferredRunnable(EventLoop eventLoop, long time, Request continuation) {
        super(time);
        this.eventLoop = eventLoop;
        this.continuation = continuation;
    }

    @Override
    public final void run() {
        this.continuation.resumeIn(this.eventLoop);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder(super.toString());
        builder.append(this.continuation);
        return builder.toString();
    }
}
