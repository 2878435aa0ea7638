package unnamed;

/**
 * String entries under the holder name the screens read them by, each the key of what the screen
 * shows there. Only the entries whose key the screens make plain are here.
 */
public final class SettingLabels {
    private SettingLabels() {
    }

    // settings: the menu item with the gear icon.
    public static final TokenRef settingsTitle = new TokenRef(new StringResourceFactory4((byte) 28));
    // finances: the menu item and section with the money icon.
    public static final TokenRef moneyTitle = new TokenRef(new StringResourceProvider((byte) 1));
    // leave: the menu's exit item (leave_unsaved asks again while changes are unsaved).
    public static final TokenRef exitLabel = new TokenRef(new StringResourceProvider2((byte) 4));
}
