/*
 * Runs target with an argument fixed by the type byte and returns UnitValue.INSTANCE on every
 * path.
 */
package unnamed;

public final class PresetValueAction implements ContentSlot3 {
    public final byte type;
    public final Command target;

    public PresetValueAction(Command composableLambda, byte b) {
        this.type = b;
        this.target = composableLambda;
    }

    @Override
    public final Object invoke() {
        UnitValue unit = UnitValue.INSTANCE;
        // Types 0 to 3 pass the ints 0, 2, 8 and 4 in that order, type 4 passes an empty string,
        // and any other byte, negatives included, passes null.
        switch (this.type) {
            case 0: {
                this.target.invoke(0);
                return unit;
            }
            case 1: {
                this.target.invoke(2);
                return unit;
            }
            case 2: {
                this.target.invoke(8);
                return unit;
            }
            case 3: {
                this.target.invoke(4);
                return unit;
            }
            case 4: {
                this.target.invoke("");
                return unit;
            }
            default: {
                this.target.invoke(null);
                return unit;
            }
        }
    }
}
