/*
 * Disposing removes the runnable from the host view's handler, so a posted action that has not yet
 * run is cancelled.
 */
package unnamed;

public final class CancelCallbacksAction implements Disposable {

   public final HostView view;
   public final Runnable action;

   public CancelCallbacksAction(HostView view, Runnable action) {
      this.view = view;
      this.action = action;
   }

   @Override
   public final void dispose() {
      Runnable r = this.action;
      this.view.handler.removeCallbacks(r);
   }
}
