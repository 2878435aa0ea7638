/*
 * Resumption state for a suspending performFling call. invokeSuspend records the result, sets the
 * sign bit of label, and calls scope.performFling(0L, null, this) again with itself as the
 * continuation.
 */
package unnamed;

public final class ContinuationWrapper extends ContinuationBase {
    public PendingState saved;
    public Object result;
    public int label;
    public final CoroutineScope scope;

    public ContinuationWrapper(CoroutineScope coroutineScope2, Continuation continuationHandle) {
        super(continuationHandle);
        this.scope = coroutineScope2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.scope.performFling(0L, null, this);
    }
}
