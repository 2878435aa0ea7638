package unnamed;

/**
 * String entries under the holder name the screens read them by, each the key of what the screen
 * shows there. Only the entries whose key the screens make plain are here.
 */
public final class RouteTexts {
    private RouteTexts() {
    }

    // move_up: an order row's up button.
    public static final TokenRef moveUp = new TokenRef(new ComposeStringSource((byte) 17));
    // move_down: an order row's down button.
    public static final TokenRef moveDown = new TokenRef(new ComposeStringSource((byte) 16));
}
