/*
 * Resumes a suspended SuspendOwner.run call: it saves the result, sets the sign bit of
 * resultFlags, and calls run again with itself as the continuation.
 */
package unnamed;

public final class OwnerContinuation extends SubscriptionBase {
  public final SuspendOwner owner;
  public Object savedResult;
  public long savedState;
  public int resultFlags;

  public OwnerContinuation(SuspendOwner owner, SubscriptionBase base) {
    super(base);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.savedResult = result;
    this.resultFlags |= Integer.MIN_VALUE;
    return this.owner.run(0L, null, this);
  }
}
