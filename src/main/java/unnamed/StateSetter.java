package unnamed;

/**
 * Stores what a control reports into state, by kind: kind 16 a text field's text, 26 the news
 * panel's show-all choice. Kind 0 and the other kinds wait in StateSetterRest.
 */
public final class StateSetter implements Command {
    public final byte kind;
    public final StateHolder state;

    public StateSetter(StateHolder state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        StateHolder state = this.state;
        switch (kind) {
            case 16:
                // The save dialog's name field (ComposeSlot): the typed text becomes the state's
                // value, which the field shows on the next composition.
                state.setValue((String) value);
                return unit;
            case 6:
            case 7:
            case 8:
                // The new-game screen's pickers (ListScreenContent2): the start setup, the goals
                // preset and the region chosen.
                state.setValue(value);
                return unit;
            case 9:
            case 10:
            case 11:
            case 12:
            case 26:
                // Its switches (breakdowns, disasters, seasons, hard mode), and the news panel's
                // headlines or all news choice (PanelContent): the chip hands over its new state.
                state.setValue((Boolean) value);
                return unit;
            // Kind 0 (player stats) and the match-pair default wait in StateSetterRest.
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
