package unnamed;

public abstract class Constants {
    public static final int NONE;

    // The layout node setters, the hook of every pass (ActionLambda kind 15, the check for a
    // deactivated node) and a column's start alignment, as the transaction list loads them.
    public static final NodeProperty SET_MODIFIER = LocalKeys.SET_MODIFIER;
    public static final NodeProperty SET_KEY_HASH = LocalKeys.SET_KEY_HASH;
    public static final NodeProperty SET_LOCAL_MAP = LocalKeys.SET_LOCAL_MAP;
    public static final NodeProperty SET_MEASURE_POLICY = LocalKeys.SET_MEASURE_POLICY;
    public static final ActionLambda NODE_UPDATE = new ActionLambda((byte) 15);
    public static final HorizontalBias2 START = LocalKeys.start;

    static {
        // NONE is 0; the initializer also builds a c81(0) and keeps no reference to it.
        NONE = 0;
    }
}
