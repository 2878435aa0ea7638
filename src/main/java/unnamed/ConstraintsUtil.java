package unnamed;

/**
 * The constraint helpers of Constraints under the name some callers use.
 */
public final class ConstraintsUtil extends Constraints {
    private ConstraintsUtil() {
        super(0L);
    }

    /**
     * create with defaults, under the name these callers use.
     */
    public static final long createConstraints(int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return create(minWidth, maxWidth, minHeight, maxHeight, mask);
    }
}
