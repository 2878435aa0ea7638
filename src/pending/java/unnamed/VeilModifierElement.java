/*
 * Modifier element holding a transition, a veil animation, enter and exit settings and a transform
 * state; create builds a VeilModifierNode from four of them and update copies the same four onto
 * an existing node. Equality and hashing include the transition too, so a changed transition makes
 * elements differ even though nodes never receive it.
 */
package unnamed;

final class VeilModifierElement extends ModifierElement {
   public final StateSource transition;
   public final VeilAnimation veilAnimation;
   public final OptionsHolder enter;
   public final ConfigHolder exit;
   public final TransformState mutableTransformState;

   public VeilModifierElement(StateSource transition, VeilAnimation veilAnimation, OptionsHolder enter, ConfigHolder exit, TransformState mutableTransformState) {
      this.transition = transition;
      this.veilAnimation = veilAnimation;
      this.enter = enter;
      this.exit = exit;
      this.mutableTransformState = mutableTransformState;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof VeilModifierElement) {
         // Transition and transform state are compared by reference, the veil animation and exit
         // with objectsEqual, and enter with its own equals; any difference makes the elements
         // unequal.
         if (this.transition != ((VeilModifierElement)other).transition) {
            return false;
         } else if (!ComposeUtils3.objectsEqual(this.veilAnimation, ((VeilModifierElement)other).veilAnimation) || !this.enter.equals(((VeilModifierElement)other).enter) || !ComposeUtils3.objectsEqual(this.exit, ((VeilModifierElement)other).exit) || this.mutableTransformState != ((VeilModifierElement)other).mutableTransformState) {
            return false;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public final BaseModifierNode create() {
      VeilModifierNode node = new VeilModifierNode();
      node.veilAnimation = this.veilAnimation;
      node.enter = this.enter;
      node.exit = this.exit;
      node.transformState = this.mutableTransformState;
      return node;
   }

   @Override
   public final void update(BaseModifierNode node) {
      VeilModifierNode veilNode = (VeilModifierNode)node;
      // A null node throws NullPointerException here, before any field is written.
      node.getClass();
      veilNode.veilAnimation = this.veilAnimation;
      veilNode.enter = this.enter;
      veilNode.exit = this.exit;
      // update writes exactly the fields create sets, so an updated node holds the same values a
      // freshly created one would.
      veilNode.transformState = this.mutableTransformState;
   }

   @Override
   public final int hashCode() {
      int transitionHash = this.transition.hashCode() * 31;
      int result = this.veilAnimation.hashCode();
      // Enter is hashed through its options field and exit through its config field, chained with
      // 31 in declaration order, with the transform state's hash added last.
      result = (transitionHash + result) * 31 + this.enter.options.hashCode();
      result = (result * 31 + this.exit.config.hashCode()) * 31;
      int stateHash = this.mutableTransformState.hashCode();
      return result + stateHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("VeilModifierElement(transition=");
      builder.append(this.transition);
      builder.append(", veilAnimation=");
      builder.append(this.veilAnimation);
      builder.append(", enter=");
      builder.append(this.enter);
      builder.append(", exit=");
      builder.append(this.exit);
      builder.append(", mutableTransformState=");
      builder.append(this.mutableTransformState);
      builder.append(')');
      return builder.toString();
   }
}
