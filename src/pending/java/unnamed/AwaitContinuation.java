/*
 * Continuation used to await a job's result, created with mode 1. It takes its cancellation
 * exception from that job's state: first a finishing state's root cause, if one exists; then the
 * cause of an exceptional completion; and only otherwise the parent's cancellation exception.
 */
package unnamed;

public final class AwaitContinuation extends CancellableContinuation {
    public final Cancelable job;

    public AwaitContinuation(Continuation continuation, Cancelable job) {
        super(1, continuation);
        this.job = job;
    }

    @Override
    public final String describe() {
        return "AwaitContinuation";
    }

    @Override
    public final Throwable getCancellationException(Cancelable parent) {
        Object state = job.getState();
        return state instanceof FinishingState && (state = ((FinishingState) state).getRootCause()) != null ?
                (Throwable) state : state instanceof CompletedExceptionally2 ? ((CompletedExceptionally2) state).cause : parent.cancellationException();
    }
}
