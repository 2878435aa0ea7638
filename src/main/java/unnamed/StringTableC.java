package unnamed;

/**
 * String entries under the holder name the screens read them by, each the key of what the screen
 * shows there. Only the entries whose key the screens make plain are here.
 */
public final class StringTableC {
    private StringTableC() {
    }

    // replace: the vehicle action with the replace icon.
    public static final TokenRef replaceLabel = StringResourceTable.family3AccessorS0;
}
