/*
 * Continuation that stores the resume result, sets label's top bit while keeping its lower bits,
 * and re-enters GroupUtils.runMainLoop with itself and a null scope.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationBase {
   public CoroutineScope scope;
   public Object result;
   public int label;

   public SuspendContinuation2(Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return GroupUtils.runMainLoop((CoroutineScope)null, this);
   }
}
