package unnamed;

/**
 * String entries under the holder name the screens read them by, each the key of what the screen
 * shows there. Only the entries whose key the screens make plain are here.
 */
public final class CountResources {
    private CountResources() {
    }

    // save: the menu's save item.
    public static final TokenRef saveLabel = StringResourceTable.family3AccessorUpperC0;
    // saved: the save item once the game is saved.
    public static final TokenRef savedLabel = StringResourceTable.family4AccessorE0;
    // rename: the button beside a name field.
    public static final TokenRef renameLabel = StringResourceTable.family3AccessorK0;
}
