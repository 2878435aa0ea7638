package unnamed;

/**
 * The companion object of a class, one shared instance per kind (3 is Duration's). It carries no
 * state besides the kind; the companions' members are static on their classes.
 */
public final class TaggedInstance {
    public final byte kind;

    public TaggedInstance(byte kind) {
        this.kind = kind;
    }
}
