package unnamed;

public final class ResumeContinuation3 extends ContinuationBase {
   public int label;
   public Bounds2 owner;
   public Object[] spilled;
   public int index;
   public Object result;
   public int resultFlags;
   public final CallbackQueue body;

   public ResumeContinuation3(CallbackQueue body, ContinuationBase parent) {
      super(parent);
      this.body = body;
   }

   @Override
   public final Object resumeWith(Object result) {
      this.result = result;
      // Sets only the sign bit and keeps the other label bits, then re-enters the body with this
      // frame.
      this.label |= Integer.MIN_VALUE;
      return this.body.dispatchAll(null, this);
   }
}
