/*
 * One-argument callback that stores a Boolean into one of five ListViewModel flag fields, chosen
 * by the kind byte, then asks the view model to refresh.
 */
package unnamed;

public final class StateFieldSetter implements ComposableLambda0 {
    public final byte kind;
    public final ListViewModel state;

    public StateFieldSetter(ListViewModel listViewModel, byte kind) {
        this.kind = kind;
        this.state = listViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        UnitResult unit = UnitResult.INSTANCE;
        ListViewModel listViewModel = this.state;
        // Kinds 5 to 8 each pick a named field. Any other value, 0 to 4 included, falls to the
        // default branch and writes needsWires.
        switch (kind) {
            case 5:
                // The cast throws ClassCastException for a non-Boolean argument, and the unboxing
                // call throws NullPointerException for null, both before any field changes.
                Boolean enabled = (Boolean) obj;
                enabled.booleanValue();
                listViewModel.needsCompanyPassword.setValue(enabled);
                // refresh runs only after setValue, so the new value is already stored when it
                // runs.
                listViewModel.refresh();
                return unit;
            case 6:
                Boolean enabled2 = (Boolean) obj;
                enabled2.booleanValue();
                listViewModel.needsPacks.setValue(enabled2);
                listViewModel.refresh();
                return unit;
            case 7:
                Boolean enabled3 = (Boolean) obj;
                enabled3.booleanValue();
                listViewModel.needsPassword.setValue(enabled3);
                listViewModel.refresh();
                return unit;
            case 8:
                Boolean enabled4 = (Boolean) obj;
                enabled4.booleanValue();
                listViewModel.needsTramRails.setValue(enabled4);
                listViewModel.refresh();
                return unit;
            default:
                Boolean enabled5 = (Boolean) obj;
                enabled5.booleanValue();
                listViewModel.needsWires.setValue(enabled5);
                listViewModel.refresh();
                return unit;
        }
    }
}
