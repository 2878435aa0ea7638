package unnamed;

/**
 * Reads and writes go straight to the delegate; only the policy is held here.
 */
public final class DelegatingState implements StateHolder, i10 {
   public final StateHolder delegate;
   public final ExecutionContext policy;

   public DelegatingState(StateHolder delegate, ExecutionContext policy) {
      this.delegate = delegate;
      this.policy = policy;
   }

   @Override
   public final ExecutionContext getPolicy() {
      return this.policy;
   }

   @Override
   public final Object getValue() {
      return this.delegate.getValue();
   }

   @Override
   public final void setValue(Object value) {
      this.delegate.setValue(value);
   }
}
