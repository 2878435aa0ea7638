package unnamed;

/**
 * String entries under the holder name the screens read them by, each the key of what the screen
 * shows there. Only the entries whose key the screens make plain are here.
 */
public final class ContentSlot3Holder {
    private ContentSlot3Holder() {
    }

    // untitled: the name shown for a map whose title is blank (and offered when saving it).
    public static final TokenRef defaultName = new TokenRef(new ResourceStringSource((byte) 12));
}
