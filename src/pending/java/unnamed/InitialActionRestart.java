/*
 * Keeps the arguments of one UiComponents.InitialAction call and, on invoke, calls it again with
 * them. It takes the composer from the first argument and ignores the second.
 */
package unnamed;

import java.util.List;

/**
 * Restart block of UiComponents.InitialAction: draws it again with the first call's arguments and
 * changed bits, bit 0 forced on.
 */
public final class InitialActionRestart implements ComposeFunction {
    public final String label;
    public final List options;
    public final Number value;
    public final ThreeArgFunction valueLabel;
    public final Command onValueChange;
    /**
     * Stored as given. invoke ORs in bit 0 without changing this field, so repeated replays send
     * the same value.
     */
    public final int changed;

    public InitialActionRestart(String label, List options, Number value, ThreeArgFunction valueLabel,
            Command onValueChange, int changed) {
        this.label = label;
        this.options = options;
        this.value = value;
        this.valueLabel = valueLabel;
        this.onValueChange = onValueChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Example: a changed of 2 becomes 3 before ComposeBits.updateChangedFlags.
        UiComponents.InitialAction(this.label, this.options, this.value, this.valueLabel, this.onValueChange,
                composer, ComposeBits.updateChangedFlags(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
