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

    // The save dialog's name field label, and the warning that a save of that name is there and
    // would be replaced (ComposeSlot, kind 15); res/values, as the .cvr tables hold no such keys.
    public static final TokenRef nameHint =
            new TokenRef(() -> new AppStringResource("file_name", com.rm.interchange.R.string.file_name));
    public static final TokenRef fileExistsText =
            new TokenRef(() -> new AppStringResource("file_exists", com.rm.interchange.R.string.file_exists));
}
