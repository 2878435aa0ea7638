/*
 * Resumption state for a suspending postFling call. invokeSuspend stores the result, sets the sign
 * bit of label, and calls dispatcher.postFling(0L, 0L, this) again with itself as the
 * continuation.
 */
package unnamed;

public final class SuspendContinuation5 extends ContinuationBase {
    public Object result;
    public int label;
    public final NestedFlingDispatcher dispatcher;

    public SuspendContinuation5(NestedFlingDispatcher nestedFlingDispatcher, ContinuationBase continuationBase) {
        super(continuationBase);
        this.dispatcher = nestedFlingDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.dispatcher.postFling(0L, 0L, this);
    }
}
