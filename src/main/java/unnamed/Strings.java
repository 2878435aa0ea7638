package unnamed;

/**
 * The text helpers under the name these callers use; trim and take are in StringChecks.
 */
public final class Strings extends TextUtilsKt {
    // The stop page's headings (StopDetailsContent): ratings by cargo, the cargo waiting by
    // destination, the vehicles calling; and the label of a vehicle bound for the stop.
    public static final TokenRef stationLabel = new TokenRef(new StringResourceSource4((byte) 7));
    public static final TokenRef headerLabel = new TokenRef(new StringResourceProvider2((byte) 21));
    public static final TokenRef sectionLabel = new TokenRef(new StringResourceFactory4((byte) 1));
    public static final TokenRef routeLabel = new TokenRef(new StringResourceSelector((byte) 25));

    // String resources under the name these screens call; see StringResources.
    public static final String stringResource(NamedSetBase resource, Composer composer) {
        return StringResources.stringResource(resource, composer);
    }

    public static final String stringResource(NamedSetBase resource, Object[] args, Composer composer) {
        return StringResources.formatResource(resource, args, composer);
    }

    public static final String text(TextRes resource, Composer composer) {
        return StringResources.stringResource((NamedSetBase) resource, composer);
    }

    public static final String format(TextRes resource, Object[] args, Composer composer) {
        return StringResources.formatResource((NamedSetBase) resource, args, composer);
    }

    public static boolean contains(CharSequence text, char c) {
        return containsChar(text, c);
    }

    /** The bytes read as UTF-8 text. */
    public static String decode(byte[] bytes) {
        return TextUtil.decodeUtf8(bytes);
    }

    // String entries under the names the screens read them by: the key hints' key names
    // (key_backspace, key_delete, key_esc, key_space), the goals section (goals, no_goals,
    // goal_progress) and the map layer toggle for industries.
    public static final TokenRef BACKSPACE_KEY = new TokenRef(new StringResourceSelector((byte) 3));
    public static final TokenRef DELETE_KEY = new TokenRef(new StringResourceSelector((byte) 6));
    public static final TokenRef ESC_KEY = new TokenRef(new StringResourceSelector((byte) 8));
    public static final TokenRef SPACE_KEY = new TokenRef(new StringResourceSelector((byte) 11));
    // What the gamepad's sticks do in the key hints: key_cursor (the left) and key_pan (the right).
    public static final TokenRef SECTION_TITLE_A = new TokenRef(new StringResourceSelector((byte) 5));
    public static final TokenRef SECTION_TITLE_B = new TokenRef(new StringResourceSelector((byte) 9));
    public static final TokenRef goalsHeading = new TokenRef(new StringResourceSource((byte) 27));
    public static final TokenRef noGoalsText = new TokenRef(new StringResourceFactory2((byte) 17));
    public static final TokenRef goalProgressFormat = new TokenRef(new StringResourceSource((byte) 21));
    public static final TokenRef industriesLabel = new TokenRef(new StringResourceSource4((byte) 16));
    // map_too_big: the new-game preview's notice for a map too big to preview (ToolbarContent2).
    public static final TokenRef sizeLimitNotice = new TokenRef(new StringResourceProvider3((byte) 14));
}
