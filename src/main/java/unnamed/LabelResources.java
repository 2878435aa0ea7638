package unnamed;

/**
 * String entries under the holder name the screens read them by, each the key of what the screen
 * shows there. Only the entries whose key the screens make plain are here.
 */
public final class LabelResources {
    // The stop page's count of vehicles calling that carry a cargo (StopDetailsContent).
    public static final TokenRef pluralFormat = new TokenRef(new ResourceProvider((byte) 16));

    private LabelResources() {
    }

    // settings: the menu entry with the gear icon.
    public static final TokenRef settings = new TokenRef(new StringResourceFactory4((byte) 28));
    // leave: the menu's exit entry (leave_unsaved asks again while changes are unsaved).
    public static final TokenRef exit = new TokenRef(new StringResourceProvider2((byte) 4));
    // test_play: the scenario editor's quick menu entry with the play icon (it plays the scenario
    // being edited).
    public static final TokenRef play = new TokenRef(new StringResourceFactory4((byte) 23));
    // start_editing / start_game: the new-game screen's start button, for the map editor or for a
    // game (BottomBarContent).
    public static final TokenRef primaryLabel = new TokenRef(new StringResourceSupplier((byte) 20));
    public static final TokenRef secondaryLabel = new TokenRef(new StringResourceSupplier((byte) 21));
}
