package unnamed;

/**
 * String entries under the holder name the screens read them by, each the key of what the screen
 * shows there. Only the entries whose key the screens make plain are here.
 */
public final class CommonStrings {
    private CommonStrings() {
    }

    // chat: the chat panel's title.
    public static final TokenRef chatTitle = ThemeStyles.factoryThreeString22;
}
