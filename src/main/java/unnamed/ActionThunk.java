/*
 * Lets a stored action be run through the ContentSlot3 interface. In mode 0, invoking it runs the
 * target action only when runOnReturn is set, drops that action's own result, and always returns
 * UnitValue.INSTANCE.
 */
package unnamed;

public final class ActionThunk implements ContentSlot3 {
    public final byte mode;
    public final boolean runOnReturn;
    public final Object target;

    public ActionThunk(boolean runOnReturn, Object target, byte mode) {
        this.mode = mode;
        this.runOnReturn = runOnReturn;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0 -> {
                UnitValue unit = UnitValue.INSTANCE;
                // In mode 0, target must implement ContentSlot3, or this cast throws
                // ClassCastException before anything runs.
                ContentSlot3 action = (ContentSlot3) target;
                boolean runOnReturn = this.runOnReturn;
                if (runOnReturn) {
                    action.invoke();
                }
                return unit;
            }
            default -> {
                // The other mode (complete a holder's result sink) waits in ActionThunkRest.
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }
    }
}
