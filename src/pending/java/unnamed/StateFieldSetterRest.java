package unnamed;

/**
 * StateFieldSetter's kinds 0 to 4, moved unchanged: nothing in the program makes them (the build's
 * only maker, CityUiSections.SettingsToggles, makes 5 to 9; the settings page content ToggleSetter 3
 * has no body anywhere), and they set fields of the settings model under names it does not have
 * (name, password, seed, maxPlayers). Without them those kinds end in StateFieldSetter's default.
 */
public abstract class StateFieldSetterRest {
    public static final Object invoke(byte kind, ListViewModel listViewModel, UnitResult unit, Object obj) {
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
            default:
                return unit;
        }
    }
}
