/*
 * A continuation frame for owner.execute. q saves the resumed value in result, sets the top bit of
 * resultState, and calls execute again with this frame.
 */
package unnamed;

public final class SuspendResultContinuation extends xu {
    public SuspendingTask scope;
    public Object savedState;
    public Object result;
    public int resultState;
    public final SuspendingTask owner;

    @Override // unnamed.xu
    public final Object q(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }

    public SuspendResultContinuation(SuspendingTask suspendingTask, wu continuation) {
        super(continuation);
        this.owner = suspendingTask;
    }
}
