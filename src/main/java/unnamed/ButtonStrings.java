package unnamed;

/**
 * String entries under the holder name the screens read them by, each the key of what the screen
 * shows there. Only the entries whose key the screens make plain are here.
 */
public final class ButtonStrings {
    private ButtonStrings() {
    }

    // settings: the menu entry with the gear icon.
    public static final TokenRef SettingsTitle = new TokenRef(new StringResourceFactory4((byte) 28));
    // finances: the game menu's entry and section with the money icon.
    public static final TokenRef MoneyTitle = new TokenRef(new StringResourceProvider((byte) 1));
    // leave: the game menu's exit entry (leave_unsaved asks again).
    public static final TokenRef ExitLabel = new TokenRef(new StringResourceProvider2((byte) 4));
    // save and saved: the game menu's save entry, saved while nothing changed since the last save.
    public static final TokenRef SaveLabel = new TokenRef(new StringResourceGroupB((byte) 27));
    public static final TokenRef SavedLabel = new TokenRef(new StringResourceSource3((byte) 0));
    // snow_depth and reserved_track: the third and fifth map layer toggles (ListViewModel's snow
    // and reserved).
    public static final TokenRef ThirdOptionLabel = new TokenRef(new StringResourceSupplier((byte) 2));
    public static final TokenRef FifthOptionLabel = new TokenRef(new StringResourceGroupB((byte) 16));
    // rename: the company rename field's confirm button.
    public static final TokenRef ConfirmLabel = new TokenRef(new StringResourceGroupB((byte) 5));
}
