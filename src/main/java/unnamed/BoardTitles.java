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

    // overview_map and overlays (the map and layers sections): the .cvr tables' slices for these
    // keys hold other entries, so they are read from res/values.
    public static final TokenRef MapTitle =
            new TokenRef(() -> new AppStringResource("overview_map", com.rm.interchange.R.string.overview_map));
    public static final TokenRef LayersTitle =
            new TokenRef(() -> new AppStringResource("overlays", com.rm.interchange.R.string.overlays));
}
