/*
 * Action that only one caller can hold at a time: tryStart claims the slot by swapping it from
 * null to a marker, and finish clears it and returns no continuations.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ExclusiveSlotAction extends Action {
   public final AtomicReference slot = new AtomicReference((Object)null);

   @Override
   public final boolean tryStart(ActionContext ctx) {
      AtomicReference slot = this.slot;
      if (!slot.compareAndSet((Object)null, ShapeFinder.MARKER)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final Continuation[] finish(ActionContext ctx) {
      this.slot.set((Object)null);
      return DefenseRules.EMPTY_ARRAY;
   }
}
