/*
 * Forwards lifecycle events to a ViewController. Stop and release both call refresh, and start
 * does nothing.
 */
package unnamed;

public final class ViewCallbackAdapter implements LifecycleCallbacks {

   public final ViewController owner;

   public ViewCallbackAdapter(ViewController owner) {
      this.owner = owner;
   }

   @Override
   public final void onStart() {
   }

   @Override
   public final void onStop() {
      ViewController vc = this.owner;
      vc.refresh();
   }

   @Override
   public final void onRelease() {
      this.owner.refresh();
   }
}
