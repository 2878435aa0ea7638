/*
 * Stores the options, selection, label, callback and flags of one SelectableContent call so invoke
 * can draw it again through the composer passed as its first argument. It ignores the second
 * argument and returns UnitValue.INSTANCE.
 */
package unnamed;

import java.util.List;

/**
 * Restart block of UiComponents.SelectableContent: draws it again with the first call's arguments and
 * changed bits, bit 0 forced on.
 */
public final class SelectableContentRestart implements ComposeFunction {
    public final List options;
    public final Object selected;
    public final ThreeArgFunction label;
    public final Command onSelect;
    public final int changed;

    public SelectableContentRestart(List options, Object selected, ThreeArgFunction label, Command onSelect,
            int changed) {
        this.options = options;
        this.selected = selected;
        this.label = label;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Bit 0 is ORed in even when changed already has it, so changed 1 stays 1 and changed 4
        // becomes 5.
        UiComponents.SelectableContent(this.options, this.selected, this.label, this.onSelect, composer,
                ComposeBits.updateChangedFlags(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
