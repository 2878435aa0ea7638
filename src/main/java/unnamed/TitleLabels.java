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
}
