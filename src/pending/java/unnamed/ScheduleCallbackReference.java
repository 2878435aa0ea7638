/*
 * Adapts a FrameScheduler to FrameEndScheduler. delegate builds a bound reference to its
 * scheduleFrameEndCallback method, and equals and hashCode both go through that reference.
 */
package unnamed;

public final class ScheduleCallbackReference implements FrameEndScheduler, DelegatingFunction {
    public final FrameScheduler scheduler;

    public ScheduleCallbackReference(FrameScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public final FunctionHandle delegate() {
        // Arity 1 matches the single callback that scheduleFrameEndCallback takes.
        return new BoundMethodReference(1, this.scheduler, FrameScheduler.class, "scheduleFrameEndCallback", "scheduleFrameEndCallback(Lkotlin/jvm/functions/Function0;)Landroidx/compose/runtime/CancellationHandle;", 0);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean same = false;
        // Only objects that are both FrameEndScheduler and DelegatingFunction can be equal;
        // anything else, null included, gives false.
        if(obj instanceof FrameEndScheduler && obj instanceof DelegatingFunction) {
            same = this.delegate().equals(((DelegatingFunction)obj).delegate());
        }

        return same;
    }

    @Override
    public final int hashCode() {
        return this.delegate().hashCode();
    }
}
