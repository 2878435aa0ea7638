/*
 * Stores a MutationPolicy alongside a StateHolder and forwards each getValue and setValue straight
 * to that holder; the policy is only handed back by getPolicy, not applied here.
 */
package unnamed;

public final class DelegatingState implements ly0 {
   public final StateHolder delegate;
   public final MutationPolicy policy;

   public DelegatingState(StateHolder delegate, MutationPolicy policy) {
      this.delegate = delegate;
      this.policy = policy;
   }

   public final MutationPolicy getPolicy() {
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
