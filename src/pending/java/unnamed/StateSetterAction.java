/*
 * Writes a fixed value into a StateHolder when invoked, with the value chosen by kind. The value
 * is an AppScreen, null, TRUE or FALSE, or a toggle of the default overlay. Each branch sets the
 * state once and returns Unit.INSTANCE.
 */
package unnamed;

public final class StateSetterAction implements ContentSlot3 {
    /**
     * Values 0 to 28 have their own case; every other byte, including 29 and negatives, stores
     * FALSE.
     */
    public final byte kind;
    public final StateHolder state;

    public StateSetterAction(StateHolder state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // What the holder receives depends on the kind: a screen, null, a Boolean or an Overlay,
        // so each instance must be built with a kind that matches what its holder is meant to
        // hold.
        byte kind = this.kind;
        AppScreen vehicles = AppScreen.Vehicles;
        AppScreen menu = AppScreen.Menu;
        DefaultOverlay toggled = null;
        Unit unit = Unit.INSTANCE;
        StateHolder state = this.state;
        switch (kind) {
            // Kinds 0 and 1 both store Vehicles, and kinds 11 and 12 both store Menu.
            case 0:
                state.setValue(vehicles);
                return unit;
            case 1:
                state.setValue(vehicles);
                return unit;
            case 2:
                state.setValue(AppScreen.Services);
                return unit;
            case 3:
                state.setValue(AppScreen.Insignia);
                return unit;
            case 4:
                // Kinds 4, 6 to 8, 10, 13 to 20, 22 to 24, 27 and 28 all store null.
                state.setValue(null);
                return unit;
            case 5:
                state.setValue(AppScreen.Companies);
                return unit;
            case 6:
                state.setValue(null);
                return unit;
            case 7:
                state.setValue(null);
                return unit;
            case 8:
                state.setValue(null);
                return unit;
            case 9:
                state.setValue(AppScreen.Settings);
                return unit;
            case 10:
                state.setValue(null);
                return unit;
            case 11:
                state.setValue(menu);
                return unit;
            case 12:
                state.setValue(menu);
                return unit;
            case 13:
                state.setValue(null);
                return unit;
            case 14:
                state.setValue(null);
                return unit;
            case 15:
                state.setValue(null);
                return unit;
            case 16:
                state.setValue(null);
                return unit;
            case 17:
                state.setValue(null);
                return unit;
            case 18:
                state.setValue(null);
                return unit;
            case 19:
                state.setValue(null);
                return unit;
            case 20:
                state.setValue(null);
                return unit;
            case 21:
                state.setValue(AppScreen.Chat);
                return unit;
            case 22:
                state.setValue(null);
                return unit;
            case 23:
                state.setValue(null);
                return unit;
            case 24:
                state.setValue(null);
                return unit;
            case 25:
                // Kind 25 and the default branch act as a pair on a Boolean holder: 25 stores
                // TRUE, and any unmatched kind stores FALSE.
                state.setValue(Boolean.TRUE);
                return unit;
            case 26:
                // The current value is cast to Overlay, so the holder must hold an Overlay or
                // null. If it equals DefaultOverlay.INSTANCE, toggled stays null and the state is
                // cleared; otherwise DefaultOverlay.INSTANCE is stored.
                Overlay current = (Overlay) state.getValue();
                DefaultOverlay overlay = DefaultOverlay.INSTANCE;
                if (!ComposeUtils3.objectsEqual(current, overlay)) {
                    toggled = overlay;
                }
                state.setValue(toggled);
                return unit;
            case 27:
                state.setValue(null);
                return unit;
            case 28:
                state.setValue(null);
                return unit;
            default:
                state.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
