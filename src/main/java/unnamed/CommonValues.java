package unnamed;

/**
 * The layout node setters, hook and alignments under the names the bottom bar loads them by.
 */
public final class CommonValues {
    public static final NodeProperty SET_MEASURE_POLICY = LocalKeys.SET_MEASURE_POLICY;
    public static final NodeProperty SET_LOCAL_MAP = LocalKeys.SET_LOCAL_MAP;
    public static final NodeProperty SET_KEY_HASH = LocalKeys.SET_KEY_HASH;
    public static final NodeProperty KEY_HASH_UPDATE = LocalKeys.APPLY_KEY_HASH;
    public static final NodeProperty SET_MODIFIER = LocalKeys.SET_MODIFIER;
    /** The bar's items sit centered across it. */
    public static final VerticalBias ROW_ALIGNMENT = LocalKeys.centerVertically;
    public static final BiasAlignment BOX_ALIGNMENT = LocalKeys.topStart;

    private CommonValues() {
    }
}
