package unnamed;

/**
 * The empty modifier (see Identity) under the name and the field names most screens start their
 * modifier chains from.
 */
public final class Fill extends Identity {
    public static final Fill INSTANCE = new Fill();
    public static final Fill instance = INSTANCE;
    public static final Fill empty = INSTANCE;
    public static final Fill EMPTY = INSTANCE;
    public static final Fill DEFAULT = INSTANCE;
    public static final Fill MODIFIER = INSTANCE;
    public static final Fill Companion = INSTANCE;
    public static final Fill companion = INSTANCE;

    private Fill() {
    }
}
