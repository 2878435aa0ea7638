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
}
