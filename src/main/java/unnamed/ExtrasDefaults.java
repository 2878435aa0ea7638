package unnamed;

/**
 * Creation extras that hold nothing, the start of extras built from scratch.
 */
public final class ExtrasDefaults {
    public static final CreationExtras empty = new CreationExtras() {
    };

    private ExtrasDefaults() {
    }
}
