/*
 * Continuation frame for GroupUtils.processPointerEvents that keeps its locals in fields. On
 * resume it stores the result, sets the label's top bit, and calls processPointerEvents again with
 * null arguments.
 */
package unnamed;

public final class SuspendingCallContinuation extends ContinuationBase {
    public DragScrollController scrollController;
    public Controller controller;
    public SerializableBoolean flag;
    public Object result;
    public int label;

    public SuspendingCallContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return GroupUtils.processPointerEvents(null, null, null, null, this);
    }
}
