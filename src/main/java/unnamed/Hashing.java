package unnamed;

/**
 * Hash folding under the name some callers use.
 */
public final class Hashing {
    private Hashing() {
    }

    /** result plus value's hash (0 for null), times factor. */
    public static int mix(Object value, int result, int factor) {
        return HashUtils.mix(value, result, factor);
    }
}
