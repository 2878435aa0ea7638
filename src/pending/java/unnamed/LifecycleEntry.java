package unnamed;

/**
 * Stays in holder.nodes only between onStart and onStop; holder must be set before onStart.
 */
public final class LifecycleEntry extends BaseNode implements LifecycleNodeObserver {
   public FocusRequestHandle holder;

   @Override
   public final void onStart() {
      this.holder.nodes.add(this);
   }

   @Override
   public final void onStop() {
      this.holder.nodes.remove(this);
   }
}
