package unnamed;

/**
 * The root screen's actions on the overlay holder alone. The id names the call site in
 * Localizer.renderScreen: 6 and 13 are title entries, 21 brings the map's panels back, and every
 * other id is the close action of one overlay, which shows the phase below it again (the map or the
 * title).
 */
public final class ScreenAction implements aa0 {
    public final ly0 screen;
    public final byte id;

    public ScreenAction(ly0 screen, byte id) {
        this.screen = screen;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 6:
                // Title: the settings (language, player name ...); the campaign is reached through
                // the scenarios, so every title sub-screen stays reachable.
                this.screen.setValue(Screen.Settings);
                break;
            case 13:
                // Title: the games and hosts on the network, to join one.
                this.screen.setValue(Screen.Players);
                break;
            default:
                this.screen.setValue(null);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
