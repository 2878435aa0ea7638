package unnamed;

/**
 * String entries under the holder name the screens read them by, each the key of what the screen
 * shows there. Only the entries whose key the screens make plain are here.
 */
public final class TitleLabels {
    private TitleLabels() {
    }

    // menu: the game menu's title.
    public static final TokenRef menu = new TokenRef(new ComposeStringSource((byte) 5));
    // goals: the menu item and screen with the flag icon (the same entry as Presets.FlagTitle).
    public static final TokenRef flagTitle = new TokenRef(new StringResourceSource((byte) 27));
    // goals again: the quick menu's entry with the flag icon (the scenario's missions).
    public static final TokenRef missions = flagTitle;
}
