/*
 * Wraps a shared AtomicBoolean as a no-argument action whose dispatchId picks one of two
 * behaviours: reading the flag, or setting it to true.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagAction implements ContentSlot3 {
   public final byte dispatchId;
   public final AtomicBoolean flag;

   public FlagAction(AtomicBoolean flag, byte dispatchId) {
      this.dispatchId = dispatchId;
      this.flag = flag;
   }

   @Override
   public final Object invoke() {
      byte dispatchId = this.dispatchId;
      AtomicBoolean flag = this.flag;
      switch(dispatchId) {
         case 0:
            return flag.get();
         case 1:
            // This is the only branch that writes, and no branch ever sets the flag back to false.
            flag.set(true);
            return UnitValue.INSTANCE;
         default:
            boolean value = flag.get();
            return Boolean.valueOf(value);
      }
   }
}
