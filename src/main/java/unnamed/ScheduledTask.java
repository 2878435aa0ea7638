/*
 * A TaskBase built from the given long that, when run, hands its handle to the continuation's
 * dispatch; toString appends the continuation to the base text.
 */
package unnamed;

public final class ScheduledTask extends TaskBase {
    public final ScheduleHandle handle;
    public final CancellableContinuation dispatcher;

    public ScheduledTask(ScheduleHandle scheduleHandle, long j, CancellableContinuation cancellableContinuation) {
        super(j);
        this.handle = scheduleHandle;
        this.dispatcher = cancellableContinuation;
    }

    @Override
    public final void run() {
        this.dispatcher.dispatch(this.handle);
    }

    @Override
    public final String toString() {
        return super.toString() + this.dispatcher;
    }
}
