/*
 * Continuation that stores the state of a suspended resumeState call. invokeSuspend saves the
 * resumed value, sets the sign bit of label and calls resumeState again, passing this object.
 */
package unnamed;

public final class ResumeStateContinuation extends ContinuationBase {
    public AnimationState parent;
    public AnimationDriver owner;
    public Command result;
    public TransformHolder scope;
    public Object pendingResult;
    public int label;

    public ResumeStateContinuation(CallContinuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.pendingResult = obj;
        this.label |= Integer.MIN_VALUE;
        return CellFlags.resumeState(null, null, 0L, null, this);
    }
}
