/*
 * Continuation for RetryingPoller.runWithRetry that keeps saved locals across suspension and
 * resumes by calling runWithRetry again with itself.
 */
package unnamed;

public final class SuspendContinuation4 extends ContinuationBase {
    public long savedOffset;
    public int savedIndex;
    public Object savedValue;
    public int stateBits;
    public final RetryingPoller poller;

    public SuspendContinuation4(RetryingPoller retryingPoller, ContinuationBase continuationBase) {
        super(continuationBase);
        this.poller = retryingPoller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedValue = obj;
        // Sets the sign bit of stateBits before re-entry, marking this object as resumed.
        this.stateBits |= Integer.MIN_VALUE;
        return this.poller.runWithRetry(this);
    }
}
