/*
 * Stores the resumed result, sets the top bit of stateBits, then calls flow.k again with null and
 * this continuation and returns what that call returns.
 */
package unnamed;

public final class RetryContinuation extends xz {
   public final t9 flow;
   public Object cachedResult;
   public t9 sourceFlow;
   public Object pendingValue;
   public int stateBits;

   public RetryContinuation(t9 flow, Continuation continuation) {
      super(continuation);
      this.flow = flow;
   }

   @Override
   public final Object r(Object result) {
      this.cachedResult = result;
      this.stateBits |= Integer.MIN_VALUE;
      return this.flow.k(null, this);
   }
}
