package unnamed;

/**
 * The menu entries of the root screen: each one opens the overlay it names, or closes the menu. The
 * id names the call site in Localizer.renderScreen: 2 to 5 are the map panel's, 6 to 11 the
 * mission menu's (map, news, mission, save, settings, close), 12 to 21 the game menu's (settings,
 * then the views map, graph, industries, companies, money, goals and news, and close) and 22 closes the
 * settings.
 */
public final class ScreenCommand implements aa0 {
    public final ly0 screen;
    public final byte id;

    public ScreenCommand(ly0 screen, byte id) {
        this.screen = screen;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        Screen next;
        switch (this.id) {
            case 2:
                next = Screen.Layers;
                break;
            case 3:
                next = Screen.Goals;
                break;
            case 4:
                // The players' chat.
                next = Screen.Host;
                break;
            case 6:
            case 13:
                // Nothing over the map, so the whole map shows (the panel hides too).
                next = Screen.Map;
                break;
            case 7:
                // The mission menu's newspaper: edited and published (Screen.Editor).
                next = Screen.Editor;
                break;
            case 20:
                // The game menu's newspaper: the news to read, each leading to its place on the
                // map (the overlay with the focus handler, Screen.Towns).
                next = Screen.Towns;
                break;
            case 8:
                // The mission menu's flag entry: the mission being played.
                next = Screen.Mission;
                break;
            case 19:
                next = Screen.Goals;
                break;
            case 9:
                next = Screen.Save;
                break;
            case 10:
            case 12:
                next = Screen.Settings;
                break;
            case 14:
                next = Screen.Graph;
                break;
            case 15:
                next = Screen.Overview;
                break;
            case 16:
                next = Screen.Companies;
                break;
            case 18:
                next = Screen.Finances;
                break;
            default:
                // 5, 11, 21 and 22 close the menu or screen they belong to.
                next = null;
                break;
        }
        this.screen.setValue(next);
        return UnitValue.INSTANCE;
    }
}
