package unnamed;

/**
 * Stays in holder.nodes only between onAttach and onDetach; holder must be set before onAttach.
 */
public final class LifecycleEntry extends BaseModifierNode implements FocusEntry {
   public FocusRequester holder;

   @Override
   public final void onAttach() {
      this.holder.nodes.add(this);
   }

   @Override
   public final void onDetach() {
      this.holder.nodes.remove(this);
   }
}
