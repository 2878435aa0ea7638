/*
 * Holds a coroutine scope and two state holders, and each invoke starts a coroutine in that scope
 * that runs StateUpdateAction over both holders, with the captured mode choosing the action's
 * variant.
 */
package unnamed;

public final class LaunchAction implements ContentSlot3 {

   /**
    * Only zero is told apart here; any nonzero value, such as 5, launches exactly as 1 does.
    */
   public final byte mode;
   public final StateHolder firstState;
   public final CoroutineScope scope;
   public final StateHolder secondState;

   public LaunchAction(CoroutineScope scope, StateHolder firstState, StateHolder secondState, byte mode) {
      this.mode = mode;
      this.scope = scope;
      this.firstState = firstState;
      this.secondState = secondState;
   }

   /**
    * Mode 0 launches StateUpdateAction with mode 0; every other mode launches it with mode 1. Both
    * return Unit without waiting for the coroutine.
    */
   @Override
   public final Object invoke() {
      byte flag = this.mode;
      Unit unit = Unit.INSTANCE;
      StateHolder second = this.secondState;
      StateHolder first = this.firstState;
      CoroutineScope scope = this.scope;
      switch (flag) {
         case 0:
            // A new action is built on every call, so each invoke launches its own coroutine.
            CoroutineBuilders.launch(scope, null, new StateUpdateAction(first, second, null, (byte) 0), 3);
            return unit;
         default:
            CoroutineBuilders.launch(scope, null, new StateUpdateAction(first, second, null, (byte) 1), 3);
            return unit;
      }
   }
}
