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

    // The new-game screen's region heading, its packs heading (packs) and the message of packs
    // that can't be used together (%1$s the first problem); the heading and message are in
    // res/values, as the .cvr tables hold no such keys.
    public static final TokenRef filterTitle =
            new TokenRef(() -> new AppStringResource("map_region", com.rm.interchange.R.string.map_region));
    public static final TokenRef groupsTitle = new TokenRef(new StringResourceSource2((byte) 14));
    public static final TokenRef headerMessage =
            new TokenRef(() -> new AppStringResource("packs_problem", com.rm.interchange.R.string.packs_problem));
}
