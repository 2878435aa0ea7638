package unnamed;

/**
 * Shared defaults of the hash collections: the array an empty one holds, so that none allocates
 * before its first element.
 */
public final class ScatterDefaults {
    public static final ScatterDefaults Companion = new ScatterDefaults();

    public final Object[] EMPTY_ARRAY = new Object[0];

    private ScatterDefaults() {
    }
}
