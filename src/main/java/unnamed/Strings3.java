package unnamed;

/**
 * String entries under the holder name the screens read them by, each the key of what the screen
 * shows there. Only the entries whose key the screens make plain are here.
 */
public final class Strings3 {
    private Strings3() {
    }

    // menu_head_game and menu_head_world: the game menu's two headings, over the game's entries
    // (save, load, new game, players, settings, exit) and over the world's views (map, graph,
    // industries, companies, finances, goals, chronicle).
    public static final TokenRef firstHeader = new TokenRef(new ComposeStringSource((byte) 7));
    public static final TokenRef secondHeader = new TokenRef(new ComposeStringSource((byte) 8));
}
