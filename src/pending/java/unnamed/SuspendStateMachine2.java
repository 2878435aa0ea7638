/*
 * Holds the resume state for a suspending call to SuspendOps.await: the last result, a label, and
 * holder and scope references.
 */
package unnamed;

public final class SuspendStateMachine2 extends ContinuationBase {

   public Object result;

   public int label;

   public LongValueHolder holder;

   public CoroutineScope scope;

   public SuspendStateMachine2(Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label before handing this object back to await.
      this.label |= Integer.MIN_VALUE;
      return SuspendOps.await(null, 0L, this);
   }
}
