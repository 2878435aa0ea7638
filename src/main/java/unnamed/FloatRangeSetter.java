/*
 * Stores a pair of Float values in one state holder and clears a second holder. invoke rejects a
 * null in either argument through getClass. It then writes Pair2(first, second) to valueState and
 * sets resetState to null. Every variant does exactly this.
 */
package unnamed;

public final class FloatRangeSetter implements ComposeFunction {
    public final byte variant;
    public final StateHolder valueState;
    public final StateHolder resetState;

    public FloatRangeSetter(StateHolder stateHolder, StateHolder stateHolder2, byte b) {
        this.variant = b;
        this.valueState = stateHolder;
        this.resetState = stateHolder2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.variant;
        UnitValue unitValue = UnitValue.INSTANCE;
        StateHolder stateHolder = this.resetState;
        StateHolder stateHolder2 = this.valueState;
        // An argument that is not a Float throws ClassCastException at this cast.
        Float f = (Float) obj;
        f.getClass();
        Float f2 = (Float) obj2;
        f2.getClass();
        // The cases 0 to 4 and the default have identical bodies, so every byte value gives the
        // same result.
        switch (b) {
            case 0:
                // valueState is written first, and resetState is cleared only after the pair is
                // stored.
                stateHolder2.setValue(new Pair2(f, f2));
                stateHolder.setValue(null);
                return unitValue;
            case 1:
                stateHolder2.setValue(new Pair2(f, f2));
                stateHolder.setValue(null);
                return unitValue;
            case 2:
                stateHolder2.setValue(new Pair2(f, f2));
                stateHolder.setValue(null);
                return unitValue;
            case 3:
                stateHolder2.setValue(new Pair2(f, f2));
                stateHolder.setValue(null);
                return unitValue;
            case 4:
                stateHolder2.setValue(new Pair2(f, f2));
                stateHolder.setValue(null);
                return unitValue;
            default:
                stateHolder2.setValue(new Pair2(f, f2));
                stateHolder.setValue(null);
                return unitValue;
        }
    }
}
