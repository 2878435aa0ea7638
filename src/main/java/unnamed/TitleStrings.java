package unnamed;

/**
 * The title screen's texts (CityUiSections.TitledDialog's content, UiLambda): the game's name over
 * the seven entries, each the key of what the entry shows.
 */
public final class TitleStrings {
    private TitleStrings() {
    }

    // app_name: the title over the entries.
    public static final TokenRef appName = ThemeStyles.providerString0;
    // continue_game: goes on with the last save, whose summary shows under it.
    public static final TokenRef continueGame = new TokenRef(new StringResourceProvider5((byte) 5));
    // new_game, load, scenarios, settings, packs: the entries of those screens.
    public static final TokenRef newGame = MenuStrings.NewLabel;
    public static final TokenRef load = new TokenRef(new StringResourceProvider2((byte) 17));
    public static final TokenRef scenarios = new TokenRef(new StringResourceSource3((byte) 12));
    public static final TokenRef settings = ButtonStrings.SettingsTitle;
    public static final TokenRef packs = BoardTitles.PackagesTitle;
    // multiplayer: the games and hosts on the network (Screen.Players), to join one.
    public static final TokenRef multiplayer = new TokenRef(new ComposeStringSource((byte) 21));
}
