package unnamed;

public final class StateFieldSetter implements ComposableLambda0 {
    public final byte kind;
    public final ListViewModel state;

    public StateFieldSetter(ListViewModel listViewModel, byte kind) {
        this.kind = kind;
        this.state = listViewModel;
    }

    /**
     * The kind selects the field to set, and obj must match it: String for 0 to 3, Integer for 4,
     * and Boolean otherwise. A wrong type throws ClassCastException before any field changes.
     */
    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        UnitResult unit = UnitResult.INSTANCE;
        ListViewModel listViewModel = this.state;
        switch (kind) {
            case 0:
                String str = (String) obj;
                // A null string throws NullPointerException here, so the field keeps its old
                // value.
                str.getClass();
                // Kinds 0 and 2 do the same thing: the name is capped at 24 characters. Neither
                // they nor kind 1 call refresh.
                listViewModel.name.setValue(StringTools.takeUpTo(str, 24));
                return unit;
            case 1:
                String str2 = (String) obj;
                str2.getClass();
                // The password is stored with its edges trimmed. The name and seed are not.
                listViewModel.password.setValue(StringTools.trimEdges(str2).toString());
                return unit;
            case 2:
                String str3 = (String) obj;
                str3.getClass();
                listViewModel.name.setValue(StringTools.takeUpTo(str3, 24));
                return unit;
            case 3:
                String str4 = (String) obj;
                str4.getClass();
                listViewModel.seed.setValue(str4);
                // Kinds 3 to 9 refresh only after the new value is stored, so refresh sees the
                // update.
                listViewModel.refresh();
                return unit;
            case 4:
                int intValue = (Integer) obj;
                listViewModel.maxPlayers.setCount(intValue);
                listViewModel.refresh();
                return unit;
            case 5:
                Boolean enabled = (Boolean) obj;
                enabled.booleanValue();
                listViewModel.needsCompanyPassword.setValue(enabled);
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
            // Any kind above 8, or a negative one, sets needsWires.
            default:
                Boolean enabled5 = (Boolean) obj;
                enabled5.booleanValue();
                listViewModel.needsWires.setValue(enabled5);
                listViewModel.refresh();
                return unit;
        }
    }
}
