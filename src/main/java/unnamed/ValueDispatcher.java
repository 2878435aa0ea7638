/*
 * Forwards a value to the held ComposeFunction, with a code chosen by kind. Kind 0 passes an int
 * array with code 1, kind 1 wraps an Integer into a one-element array with code 9, and any other
 * kind throws.
 */
package unnamed;

public final class ValueDispatcher implements Command {
    public final byte kind;
    public final ComposeFunction sink;

    public ValueDispatcher(ComposeFunction composeFunction, byte b) {
        this.kind = b;
        this.sink = composeFunction;
    }

    /**
     * Always returns UnitValue.INSTANCE. Only kind 0 is made; any kind other than 0 and 1 was the
     * LoadRequest branch, which waits in ValueDispatcherRest.
     */
    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        ComposeFunction composeFunction = this.sink;
        switch (kind) {
            case 0:
                int[] values = (int[]) obj;
                // getClass() throws NullPointerException on a null array before the sink is
                // called.
                values.getClass();
                composeFunction.invoke(1, values);
                return unitValue;
            case 1:
                int[] single = {(Integer) obj};
                composeFunction.invoke(9, single);
                return unitValue;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
