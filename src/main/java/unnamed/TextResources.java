package unnamed;

/**
 * String entries under the holder name the screens read them by, each the key of what the screen
 * shows there. Only the entries whose key the screens make plain are here.
 */
public final class TextResources {
    private TextResources() {
    }

    // save: the menu's save entry.
    public static final TokenRef save = StringResourceTable.family3AccessorUpperC0;
    // saved: the save entry once the game is saved.
    public static final TokenRef saved = StringResourceTable.family4AccessorE0;
    // chronicle: the quick menu's entry with the newspaper icon and the news dialog's heading.
    public static final TokenRef newspaper = ThemeStyles.factoryThreeString27;
    // scenarios: the title of the scenarios list (Screen.Scenarios, GameScreensKt.renderSelectionScreen).
    public static final TokenRef choose = new TokenRef(new StringResourceSource3((byte) 12));
    // scenario_won: the objective dialog's title once the goals are met (GameScreensKt.renderStatusRow).
    public static final TokenRef completed = new TokenRef(new StringResourceSource3((byte) 9));
    // goals: its title while they are open.
    public static final TokenRef objective = TitleLabels.flagTitle;
}
