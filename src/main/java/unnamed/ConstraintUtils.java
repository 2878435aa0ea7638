package unnamed;

/**
 * The constraint helpers of Constraints under the name some callers use.
 */
public final class ConstraintUtils extends Constraints {
    private ConstraintUtils() {
        super(0L);
    }

    /**
     * offset with defaults, under the name these callers use.
     */
    public static final long adjust(long constraints, int horizontal, int vertical, int mask) {
        return offset(constraints, horizontal, vertical, mask);
    }

    /**
     * The height clamped into the constraints, under the name these callers use.
     */
    public static final int constrain(long constraints, int height) {
        return constrainHeight(constraints, height);
    }
}
