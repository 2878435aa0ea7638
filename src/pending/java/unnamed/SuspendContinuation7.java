/*
 * Stores the value it is resumed with and sets the top bit of label, then calls preFling on the
 * dispatcher again with 0L and itself as continuation, returning that call's result.
 */
package unnamed;

public final class SuspendContinuation7 extends ContinuationBase {
    public final NestedFlingDispatcher dispatcher;
    public Object result;
    public int label;

    public SuspendContinuation7(NestedFlingDispatcher nestedFlingDispatcher, ContinuationBase continuationBase) {
        super(continuationBase);
        this.dispatcher = nestedFlingDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.dispatcher.preFling(0L, this);
    }
}
