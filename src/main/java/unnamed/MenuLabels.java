package unnamed;

/**
 * String entries under the holder name the screens read them by, each the key of what the screen
 * shows there. Only the entries whose key the screens make plain are here.
 */
public final class MenuLabels {
    private MenuLabels() {
    }

    // menu: the game menu's title.
    public static final TokenRef menuTitle = new TokenRef(new ComposeStringSource((byte) 5));
    // new_game: the menu item that starts a new game.
    public static final TokenRef newGameLabel = new TokenRef(new ComposeStringSource((byte) 29));
    // seed: the map seed field.
    public static final TokenRef seedLabel = StringResourceTable.family4AccessorU0;
    // players: the menu item with the people icon (the same entry as MenuStrings.PeopleTitle).
    public static final TokenRef peopleLabel = StringResourceTable.family3AccessorF;
}
