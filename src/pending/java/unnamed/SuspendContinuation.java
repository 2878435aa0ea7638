/*
 * Resumption object for TaskRunner.runSuspending that records the resumed value and re-enters the
 * runner.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationBase {
    public final TaskRunner owner;
    public CallState state;
    public int label;
    public Object value;

    public SuspendContinuation(TaskRunner taskRunner, ContinuationBase continuation) {
        super(continuation);
        this.owner = taskRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Sets the sign bit of label before re-entering, so label 1 becomes -2147483647.
        label = (label | Integer.MIN_VALUE);
        return owner.runSuspending(this);
    }
}
