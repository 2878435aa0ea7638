package unnamed;

/**
 * String entries under the holder name the screens read them by, each the key of what the screen
 * shows there. Only the entries whose key the screens make plain are here.
 */
public final class BoardTitles {
    private BoardTitles() {
    }

    // packs: the title of the content packs section (the package icon).
    public static final TokenRef PackagesTitle = new TokenRef(new StringResourceSource2((byte) 14));
}
