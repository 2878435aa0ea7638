package unnamed;

/**
 * The root screen's actions that set four holders at once. The id names the call site in
 * Localizer.renderScreen:
 * 0, back from the new-game screen: no place, phase Title, nothing being started, no overlay;
 * 1, the title's scenarios entry: the scenarios listed afresh (the device's and the packs', as
 * SaveManager lists them), none being created or named, and the scenarios overlay.
 */
public final class StateQuadAction implements aa0 {
    public final ly0 first;
    public final ly0 second;
    public final ly0 third;
    public final ly0 screen;
    public final byte id;

    public StateQuadAction(ly0 first, ly0 second, ly0 third, ly0 screen, byte id) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.screen = screen;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        if (this.id == 0) {
            // first is the place holder, second the phase and third the busy flag.
            this.first.setValue(null);
            this.second.setValue(GameScreen.Title);
            this.third.setValue(Boolean.FALSE);
            this.screen.setValue(null);
        } else {
            // first holds the listed scenarios, second whether one can be created from the game,
            // third the name being edited.
            this.first.setValue(SaveManager.listSaves());
            this.second.setValue(Boolean.FALSE);
            this.third.setValue(null);
            this.screen.setValue(Screen.Scenarios);
        }
        return UnitValue.INSTANCE;
    }
}
