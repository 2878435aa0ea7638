/*
 * Calls command t with the new size wrapped in pq0 only when pq0.a finds it unlike the stored u,
 * then stores it.
 */
package unnamed;

public final class OnSizeChangedNode extends BaseModifierNode implements OnRemeasuredModifierNode {
   public Command t;
   public long u;

   @Override
   public final boolean G0() {
      return true;
   }

   @Override
   public final void c(long u) {
      if (!pq0.a(this.u, u)) {
         t.invoke(new pq0(u));
         this.u = u;
      }
   }
}
