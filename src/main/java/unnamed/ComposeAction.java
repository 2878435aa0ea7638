/*
 * Holds one of two composable restarts and replays it when invoked with a composer and an Integer.
 * Type 0, from the list constructor, redraws PageUiKt.ColumnsGrid. Type 1, from either modifier
 * constructor, redraws UiComponents.renderHeader. The fields are final, so each invocation replays
 * the same arguments.
 */
package unnamed;

import java.util.List;

public final class ComposeAction implements ComposeFunction {
    /**
     * Selects the invoke branch: 0 for the list form, 1 for the modifier form.
     */
    public final byte type;
    public final Object first;
    /**
     * In the list form this is the grid argument; in the modifier form it is the stored change
     * flags.
     */
    public final byte value;
    public final ComposeFunction second;

    public ComposeAction(List list, int value, RestartableLambda restartableLambda, int changed) {
        this.type = (byte) 0;
        this.first = list;
        // The int is narrowed to a byte, so values above 127 wrap; for example, 200 is stored and
        // later passed on as -56. The changed argument of this constructor is not kept.
        this.value = (byte) value;
        this.second = restartableLambda;
    }

    public ComposeAction(Modifier modifier, ComposeFunction composeFunction, int changed) {
        this.type = (byte) 1;
        this.first = modifier;
        this.value = (byte) changed;
        this.second = composeFunction;
    }

    // The modifier under its s51 name (ScrollColumn's restart): every s51 is a Modifier.
    public ComposeAction(s51 modifier, ComposeFunction composeFunction, int changed) {
        // Delegates to the Modifier constructor after a cast, so the result is a type 1 action.
        this((Modifier) modifier, composeFunction, changed);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte type = this.type;
        UnitValue unit = UnitValue.INSTANCE;
        byte value = this.value;
        ComposeFunction second = this.second;
        Object first = this.first;
        // Any type other than 0 takes the header branch.
        switch (type) {
            case 0:
                List list = (List) first;
                RestartableLambda viewportContent = (RestartableLambda) second;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // The list branch always derives its flags from the constant 385, whatever the
                // caller passed at construction.
                int changed = ComposerUtil.updateChangedFlags(385);
                PageUiKt.ColumnsGrid(list, value, viewportContent, composer, changed);
                return unit;
            default:
                Modifier headerContent = (Modifier) first;
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                // Ors the low bit into the stored byte before it is passed on; for example, stored
                // flags 6 become 7.
                int changed2 = ComposerUtil.updateChangedFlags(value | 1);
                UiComponents.renderHeader(headerContent, second, composer2, changed2);
                return unit;
        }
    }
}
