package unnamed;

/**
 * The layout node setters and hook under the names the selection panel loads them by.
 */
public final class NodeUpdaters {
    public static final NodeProperty MODIFIER = LocalKeys.SET_MODIFIER;
    public static final NodeProperty KEY_HASH = LocalKeys.SET_KEY_HASH;
    public static final NodeProperty KEY_HASH_APPLIER = LocalKeys.APPLY_KEY_HASH;
    public static final NodeProperty LOCALS = LocalKeys.SET_LOCALS;
    public static final NodeProperty MEASURE_POLICY = LocalKeys.SET_MEASURE_POLICY;

    private NodeUpdaters() {
    }
}
