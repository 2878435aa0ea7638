package unnamed;

/**
 * String entries under the holder name the screens read them by, each the key of what the screen
 * shows there. Only the entries whose key the screens make plain are here.
 */
public final class IconResources {
    private IconResources() {
    }

    // replace: the heading with the replace icon.
    public static final TokenRef replaceHeader = StringResourceTable.family3AccessorS0;
}
