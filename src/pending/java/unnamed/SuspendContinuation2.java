package unnamed;

public final class SuspendContinuation2 extends Continuation2 {
   public CoroutineScope2 scope;
   public Object result;
   public int label;

   public SuspendContinuation2(ContinuationHandle continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label before re-entering runMainLoop with this continuation.
      this.label |= Integer.MIN_VALUE;
      return GroupUtils.runMainLoop((CoroutineScope2)null, this);
   }
}
