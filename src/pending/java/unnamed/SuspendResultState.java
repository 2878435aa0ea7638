/*
 * Continuation state for ComposeUiUtils.formatWithCoroutine: invokeSuspend stores the resumed
 * value, sets the label's sign bit, and re-enters that function with this object.
 */
package unnamed;

import java.util.ArrayList;

public final class SuspendResultState extends SubscriptionBase {
  public Object result;
  public ArrayList collectedItems;
  public int label;

  public SuspendResultState(Continuation continuation) {
    super(continuation);
  }

  @Override // unnamed.SubscriptionBase
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return ComposeUiUtils.formatWithCoroutine(null, null, null, null, this);
  }
}
