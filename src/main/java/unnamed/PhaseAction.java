package unnamed;

/**
 * Opens the new-game screen: the overlay closes, nothing is being started yet and the phase
 * becomes NewGame. The id names the call site in Localizer.renderScreen: 2 is the game menu's new
 * entry and 0 the scenarios list's.
 */
public final class PhaseAction implements aa0 {
    public final ly0 screen;
    public final ly0 busy;
    public final ly0 phase;
    public final byte id;

    public PhaseAction(ly0 screen, ly0 busy, ly0 phase, byte id) {
        this.screen = screen;
        this.busy = busy;
        this.phase = phase;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        this.screen.setValue(null);
        this.busy.setValue(Boolean.FALSE);
        this.phase.setValue(GameScreen.NewGame);
        return UnitValue.INSTANCE;
    }
}
