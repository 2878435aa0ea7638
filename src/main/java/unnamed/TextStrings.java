package unnamed;

/**
 * String entries under the holder name the screens read them by, each the key of what the screen
 * shows there. Only the entries whose key the screens make plain are here.
 */
public final class TextStrings {
    private TextStrings() {
    }

    // kmh: the value of a train's speed row, filled with the speed (the row's label is speed).
    public static final TokenRef speedFormat = new TokenRef(new StringResourceSelector((byte) 26));
}
