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

    // The network screens (ConnectionScreens): the list of games to join, the open-to-players
    // form and the lost-connection prompt.
    public static final TokenRef players = new TokenRef(new StringResourceGroupB((byte) 2));
    public static final TokenRef join = new TokenRef(new ComposeStringSource((byte) 18));
    public static final TokenRef joinByAddress = new TokenRef(new StringResourceSource4((byte) 28));
    public static final TokenRef address = new TokenRef(new StringResourceProvider4((byte) 5));
    public static final TokenRef password = new TokenRef(new StringResourceSource2((byte) 26));
    public static final TokenRef openToPlayers = new TokenRef(new IndexedStringResources((byte) 17));
    public static final TokenRef closeToPlayers = new TokenRef(new StringResourceProvider4((byte) 7));
    public static final TokenRef connectionLost = new TokenRef(new StringResourceProvider4((byte) 26));
    public static final TokenRef connectionLostLine = new TokenRef(new StringResourceProvider4((byte) 27));
    // needs_password, wrong_password: a join the host turned away for the game's key (code 2),
    // with no key typed or with another.
    public static final TokenRef needsPassword = new TokenRef(new ComposeStringSource((byte) 25));
    public static final TokenRef wrongPassword = new TokenRef(new ResourceValueSupplier((byte) 1));
    // needs_packs: a join of a game with packs this device doesn't have.
    public static final TokenRef needsPacks = new TokenRef(new ComposeStringSource((byte) 24));

    // The packs screen (LanguageListContent): a pack's line (version and author), how many
    // vehicles it adds, and its remove button.
    public static final TokenRef packLine = new TokenRef(new StringResourceSource2((byte) 4));
    public static final TokenRef vehiclesCount = new TokenRef(new ProviderFactory((byte) 15));
    public static final TokenRef remove = new TokenRef(new StringResourceGroupB((byte) 0));
}
