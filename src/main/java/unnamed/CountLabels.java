package unnamed;

/**
 * String entries under the holder name the screens read them by, each the key of what the screen
 * shows there. Only the entries whose key the screens make plain are here.
 */
public final class CountLabels {
    private CountLabels() {
    }

    // leave_unsaved: the menu's exit entry asking again while changes are unsaved.
    public static final TokenRef confirmExit = new TokenRef(new StringResourceProvider2((byte) 5));
}
