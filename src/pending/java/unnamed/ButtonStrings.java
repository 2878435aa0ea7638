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
}
