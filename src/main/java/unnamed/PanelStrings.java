package unnamed;

/**
 * String entries under the holder name the screens read them by, each the key of what the screen
 * shows there. Only the entries whose key the screens make plain are here.
 */
public final class PanelStrings {
    private PanelStrings() {
    }

    // companies: the game menu's entry and section with the briefcase icon.
    public static final TokenRef BriefcaseTitle = new TokenRef(new StringResourceProvider6((byte) 1));
    // chronicle: the game menu's entry with the newspaper icon (the news section).
    public static final TokenRef NewspaperTitle = ThemeStyles.factoryThreeString27;
    // back_to_editor: the game menu's entry with the land icon, shown instead of load, new game
    // and players while a scenario from the editor is being played (it loads the editor's bytes).
    public static final TokenRef LandTitle = new TokenRef(new StringResourceFactory((byte) 15));
    // company_name: the label of the company rename field (CityUiSections.NameEditor).
    public static final TokenRef NameLabel = new TokenRef(new ShapeProvider((byte) 2));
}
