/*
 * Deferred action holding a command, a size and a Game target. Invoking it either queues a visit
 * with a code chosen by kind or calls the command directly, and it returns the unit value in every
 * case.
 */
package unnamed;

public final class ActionDispatch implements ContentSlot3 {
   public final byte kind;
   public final Command block;
   public final int size;
   public final Game target;

   public ActionDispatch(Command block, int size, Game target, byte kind) {
      this.kind = kind;
      this.block = block;
      this.size = size;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      UnitValue unit = UnitValue.INSTANCE;
      // Kinds 0 to 6 each pass a fixed code to queueVisit with an empty int array; for example
      // kind 3 passes 8 and kind 5 passes 13. Any other kind skips the queue and hands the command
      // a Command2 built from size and the target's value.
      switch (this.kind) {
         case 0:
            GameUtil.queueVisit(this.block, this.size, this.target, 0, new int[0]);
            break;
         case 1:
            GameUtil.queueVisit(this.block, this.size, this.target, 2, new int[0]);
            break;
         case 2:
            GameUtil.queueVisit(this.block, this.size, this.target, 3, new int[0]);
            break;
         case 3:
            GameUtil.queueVisit(this.block, this.size, this.target, 8, new int[0]);
            break;
         case 4:
            GameUtil.queueVisit(this.block, this.size, this.target, 4, new int[0]);
            break;
         case 5:
            GameUtil.queueVisit(this.block, this.size, this.target, 13, new int[0]);
            break;
         case 6:
            GameUtil.queueVisit(this.block, this.size, this.target, 6, new int[0]);
            break;
         default:
            this.block.invoke(new Command2(this.size, this.target.value, 0));
      }

      return unit;
   }
}
