/*
 * Answers whether an integer is positive, as a two-argument coroutine lambda. invoke copies the
 * number into a fresh instance through create and runs invokeSuspend on it, which returns value >
 * 0 boxed as a Boolean.
 */
package unnamed;

public final class PositiveCountLambda extends BaseCoroutine implements BinaryOperation {
   public int value;

   public PositiveCountLambda(int arity, Continuation completion) {
      super(arity, completion);
   }


   @Override
   public final Object invoke(Object obj0, Object obj1) {
      int count = ((Number) obj0).intValue();
      return ((PositiveCountLambda) create((Continuation) obj1, count)).invokeSuspend(Unit2.INSTANCE);
   }

   @Override
   public final Continuation create(Continuation completion, Object obj) {
      PositiveCountLambda lambda = new PositiveCountLambda(2, completion);
      lambda.value = ((Number) obj).intValue();
      return lambda;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      AppHelpers.throwIfFailure(result);
      return this.value > 0;
   }
}
