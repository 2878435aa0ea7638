package unnamed;

/**
 * String entries under the holder name the screens read them by, each the key of what the screen
 * shows there. Only the entries whose key the screens make plain are here.
 */
public final class HeaderLabels {
    private HeaderLabels() {
    }

    // language: the settings page's language section.
    public static final TokenRef languageTitle = new TokenRef(new StringResourceProvider2((byte) 0));
    // leave_unsaved: the menu's exit item asking again while changes are unsaved.
    public static final TokenRef confirmExitLabel = new TokenRef(new StringResourceProvider2((byte) 5));
}
