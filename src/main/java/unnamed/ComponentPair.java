/*
 * Immutable pair of a component's state and its anchor, both fixed at construction.
 */
package unnamed;

public final class ComponentPair {
   public final ComponentState state;
   public final ComponentAnchor anchor;

   public ComponentPair(ComponentState state, ComponentAnchor anchor) {
      this.state = state;
      this.anchor = anchor;
   }
}
