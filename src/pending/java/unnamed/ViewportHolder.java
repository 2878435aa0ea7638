/*
 * Wraps a Viewport as a ViewportSource, storing it and adding no behavior.
 */
package unnamed;

public final class ViewportHolder implements ViewportSource {

   public final Viewport delegate;

   public ViewportHolder(Viewport delegate) {
      this.delegate = delegate;
   }
}
