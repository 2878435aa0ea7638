package unnamed;

/**
 * String entries under the holder name the screens read them by, each the key of what the screen
 * shows there. Only the entries whose key the screens make plain are here.
 */
public final class StringCatalog {
    private StringCatalog() {
    }

    // settings: the settings button.
    public static final TokenRef settingsLabel = new TokenRef(new StringResourceFactory4((byte) 28));
}
