package unnamed;

/**
 * The constraint helpers of Constraints under the name some callers use.
 */
public final class SizeConstraints extends Constraints {
    private SizeConstraints() {
        super(0L);
    }

    /**
     * copy under the name these callers use.
     */
    public static final long copyWith(long constraints, int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return copy(constraints, minWidth, maxWidth, minHeight, maxHeight, mask);
    }
}
