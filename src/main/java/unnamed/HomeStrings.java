package unnamed;

/**
 * String entries under the holder name the screens read them by, each the key of what the screen
 * shows there. Only the entries whose key the screens make plain are here.
 */
public final class HomeStrings {
    private HomeStrings() {
    }

    // track_condition: the fourth map layer toggle (ListViewModel's condition).
    public static final TokenRef FourthOptionLabel = new TokenRef(new StringResourceProvider7((byte) 19));
    // The town needs list (CityUiSections.PopulationList): town_needs over it, town_growth with
    // town_growing / town_not_growing, town_need_got on a met need, goal_progress for the rest.
    public static final TokenRef Header = new TokenRef(new StringResourceProvider7((byte) 9));
    public static final TokenRef StatusLabel = new TokenRef(new StringResourceProvider7((byte) 4));
    public static final TokenRef StatusYes = new TokenRef(new StringResourceProvider7((byte) 2));
    public static final TokenRef StatusNo = new TokenRef(new StringResourceProvider7((byte) 11));
    public static final TokenRef FlaggedLabel = new TokenRef(new StringResourceProvider7((byte) 8));
    public static final TokenRef ProgressFormat = Strings.goalProgressFormat;
}
