/*
 * Continuation frame for a suspending call into Subscription.runWithBackpressure. On resumption it
 * stores the result and sets the sign bit of label, then calls back into that function with
 * itself.
 */
package unnamed;

public final class ResumingContinuation2
extends SubscriptionBase {
    public Object result;
    public int label;

    public ResumingContinuation2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return Subscription.runWithBackpressure(null, null, this);
    }
}
