package unnamed;

/**
 * Constraints, boxed and with their helpers, under the name some callers use: a subcompose
 * measure block gets its constraints in one of these.
 */
public final class ResourceKey extends Constraints {
    public ResourceKey(long value) {
        super(value);
    }
}
