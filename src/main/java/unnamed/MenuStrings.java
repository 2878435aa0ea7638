package unnamed;

/**
 * String entries under the holder name the screens read them by, each the key of what the screen
 * shows there. Only the entries whose key the screens make plain are here.
 */
public final class MenuStrings {
    private MenuStrings() {
    }

    // menu: the game menu's title.
    public static final TokenRef MenuTitle = new TokenRef(new ComposeStringSource((byte) 5));
    // leave_unsaved: the game menu's exit entry asking again before it leaves (a game of this device is
    // autosaved as it leaves, BoardOverlay.autosaveSession).
    public static final TokenRef ExitConfirmLabel = new TokenRef(new StringResourceProvider2((byte) 5));
    // new_game: the game menu's entry with the plus icon.
    public static final TokenRef NewLabel = new TokenRef(new ComposeStringSource((byte) 29));
    // players: the game menu's entry with the people icon (it opens the players screen).
    public static final TokenRef PeopleTitle = StringResourceTable.family3AccessorF;
    // load: the game menu's entry and section with the folder icon (the saved games).
    public static final TokenRef FolderTitle = new TokenRef(new StringResourceProvider2((byte) 17));
    // new_game: the title of the new-game screen (CityUiSections.SaveDialog).
    public static final TokenRef SaveDialogTitle = NewLabel;
}
