package unnamed;

/**
 * Opens the new-game screen: the overlay closes and the phase becomes NewGame; the editor flag the
 * screen reads (its heading and start button, and whether the new map opens in the editor) is set
 * for the scenarios list's new entry. The id names the call site in Localizer.renderScreen: 2 is
 * the game menu's new entry and 0 the scenarios list's.
 */
public final class PhaseAction implements aa0 {
    public final ly0 screen;
    public final ly0 editor;
    public final ly0 phase;
    public final byte id;

    public PhaseAction(ly0 screen, ly0 editor, ly0 phase, byte id) {
        this.screen = screen;
        this.editor = editor;
        this.phase = phase;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        this.screen.setValue(null);
        this.editor.setValue(Boolean.valueOf(this.id == 0));
        this.phase.setValue(GameScreen.NewGame);
        return UnitValue.INSTANCE;
    }
}
