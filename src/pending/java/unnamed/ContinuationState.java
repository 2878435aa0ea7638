/*
 * Holds suspension state for a call to scope.l0. On resumption it stores the incoming result, sets
 * label's sign bit and calls l0 again with zero arguments and itself as the continuation.
 */
package unnamed;

public final class ContinuationState extends ContinuationBase {
    public long extraLong;
    public Object result;
    public int label;
    public final TimeOffsetSource scope;

    public ContinuationState(TimeOffsetSource scope, ContinuationBase completion) {
        super(completion);
        this.scope = scope;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit lets the re-entered l0 tell a resumption from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.scope.l0(0L, 0L, this);
    }
}
