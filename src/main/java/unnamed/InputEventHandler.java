/*
 * Three-argument callback that unboxes two ints and a boolean and joins them with the two stored
 * ints and the shared state's current int. It passes the resulting BuyCraftSpec to the stored
 * command and returns xk2.a.
 */
package unnamed;

public final class InputEventHandler implements ContentFn3 {
    public final Command action;
    public final int first;
    public final int second;
    public final Value state;

    public InputEventHandler(final Command command, final int first, final int second, final Value state) {
        this.action = command;
        this.first = first;
        this.second = second;
        this.state = state;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final int intValue = (Integer) o;
        final int intValue2 = (Integer) o2;
        final boolean booleanValue = (Boolean) o3;
        this.action.invoke(new BuyCraftSpec(this.first, this.second, intValue, intValue2, this.state.getInt(), booleanValue));
        return xk2.a;
    }
}
