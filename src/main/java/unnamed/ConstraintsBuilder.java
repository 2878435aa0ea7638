package unnamed;

/**
 * The constraint helpers of Constraints under the name some callers use.
 */
public final class ConstraintsBuilder extends Constraints {
    private ConstraintsBuilder() {
        super(0L);
    }

    /**
     * create under the name these callers use.
     */
    public static final long fixed(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return create(minWidth, maxWidth, minHeight, maxHeight);
    }
}
