/*
 * Callback taking an Integer. Every mode does the same thing: it writes the value into first, then
 * sets second to -1.
 */
package unnamed;

public final class DualIntSetter implements ComposableLambda0 {
    public final byte mode;
    public final IntState first;
    public final IntState second;

    public DualIntSetter(IntState first, IntState second, byte mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        // obj must be a non-null Integer; null fails on unboxing, and any other type fails the
        // cast.
        int intValue = ((Integer) obj).intValue();
        switch (this.mode) {
            case 0:
                this.first.setIntValue(intValue);
                // In every branch, first is written before second is reset.
                this.second.setIntValue(-1);
                break;
            case 1:
                this.first.setIntValue(intValue);
                this.second.setIntValue(-1);
                break;
            default:
                this.first.setIntValue(intValue);
                this.second.setIntValue(-1);
                break;
        }
        return xk2.a;
    }
}
