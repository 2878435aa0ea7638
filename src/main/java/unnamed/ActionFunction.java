/*
 * Wraps a no-argument callback as a one-argument command: kind 0 returns the callback's result,
 * while any other kind needs a Boolean argument, ignores its value, runs the callback and returns
 * UnitValue.INSTANCE.
 */
package unnamed;

public final class ActionFunction implements Command {
    public final byte kind;
    public final ContentSlot3 $callback;

    public ActionFunction(ContentSlot3 contentSlot3, byte b) {
        this.kind = b;
        this.$callback = contentSlot3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return this.$callback.invoke();
            default:
                ((Boolean) obj).booleanValue();
                this.$callback.invoke();
                return UnitValue.INSTANCE;
        }
    }
}
