package unnamed;

/**
 * The layout node setters and hook under the names the theme screen loads them by. Its setter
 * names don't match the values passed through them (the modifier goes through SET_LOCAL, the
 * policy through SET_MODIFIER), so each applies its value by type (see LayoutNode.SetValue).
 */
public final class NodeOps {
    private static final NodeProperty BY_TYPE = new NodeProperty(LayoutNode.SetValue);

    public static final NodeProperty SET_MODIFIER = BY_TYPE;
    public static final NodeProperty SET_COMPOSITION = BY_TYPE;
    public static final NodeProperty SET_HASH = BY_TYPE;
    public static final NodeProperty SET_LOCAL = BY_TYPE;
    public static final NodeProperty INIT_BLOCK = LocalKeys.applyKeyHash;

    private NodeOps() {
    }
}
