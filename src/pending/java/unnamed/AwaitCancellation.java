/*
 * Handler that resumes an AwaitContinuation with the outcome of its job. It resumes with a failure
 * carrying the cause when the state is CompletedExceptionally2, and otherwise with the unboxed
 * state value. isCancellable reports false.
 */
package unnamed;

public final class AwaitCancellation extends ResumeCancellable {
    public final AwaitContinuation continuation;

    public AwaitCancellation(AwaitContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final boolean isCancellable() {
        return false;
    }

    @Override
    public final void onCancelled(Throwable cause) {
        Object value = getJob().getState();
        if (value instanceof CompletedExceptionally2) {
            this.continuation.resumeWith(GroupUtils.failure(((CompletedExceptionally2) value).cause));
        } else {
            this.continuation.resumeWith(BoardRules.unboxState(value));
        }
    }
}
