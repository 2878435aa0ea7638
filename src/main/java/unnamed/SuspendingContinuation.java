/*
 * Continuation that stores the value it is resumed with, sets the top bit of label while keeping
 * its lower bits, then re-enters owner.resume with itself.
 */
package unnamed;

public final class SuspendingContinuation extends SubscriptionBase {
    public Object result;
    public int label;
    public final CoroutineOwner owner;

    public SuspendingContinuation(CoroutineOwner coroutineOwner, SubscriptionBase subscriptionBase) {
        super(subscriptionBase);
        this.owner = coroutineOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        CoroutineOwner coroutineOwner = this.owner;
        return coroutineOwner.resume(null, this);
    }
}
