package unnamed;

/**
 * The root screen's actions that set two holders at once: a holder the next screen starts from and
 * the holder of the phase or overlay to show. The id names the call site in Localizer.renderScreen;
 * they are the same pairs the first version's ResetStateAction sets (its ids 6 to 9 are 0 to 3
 * here, and its 0 to 5 are 9 to 14).
 */
public final class StatePairAction implements aa0 {
    public final ly0 first;
    public final ly0 target;
    public final byte id;

    public StatePairAction(ly0 first, ly0 target, byte id) {
        this.first = first;
        this.target = target;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        ly0 first = this.first;
        ly0 target = this.target;
        switch (this.id) {
            case 0:
                // Title: the packs, with no error from an earlier add left showing.
                first.setValue(null);
                target.setValue(Screen.Packs);
                break;
            case 1:
                // Scenarios: the campaign's chapters; no scenario name is being edited.
                first.setValue(null);
                target.setValue(Screen.Campaign);
                break;
            case 3:
                // Closing the campaign goes back to the scenarios it was opened from.
                first.setValue(null);
                target.setValue(Screen.Scenarios);
                break;
            case 9:
                // Map: the game menu; its save entry reads "save" again until the next save.
                first.setValue(Boolean.FALSE);
                target.setValue(Screen.Menu);
                break;
            case 10:
                // Title: the new-game screen, not busy yet. The target here is the phase holder.
                first.setValue(Boolean.FALSE);
                target.setValue(GameScreen.NewGame);
                break;
            case 11:
            case 13:
                // Menu and title: the saved games, listed afresh each time the screen opens.
                first.setValue(SavedGames.listSavedGames());
                target.setValue(Screen.Load);
                break;
            case 12:
                // Menu: opening the running game to players, with no message left from an earlier
                // open (first is the editor's message holder).
                first.setValue(null);
                target.setValue(Screen.Connection);
                break;
            default:
                // Closing a screen (2: scenarios, 14: saved games) drops its selection as well.
                first.setValue(null);
                target.setValue(null);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
