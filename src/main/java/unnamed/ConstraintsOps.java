package unnamed;

/**
 * The constraint helpers of Constraints under the name some callers use.
 */
public final class ConstraintsOps extends Constraints {
    private ConstraintsOps() {
        super(0L);
    }

    /**
     * offset with the constraints last, as these callers pass them.
     */
    public static final long offset(int horizontal, int vertical, long constraints) {
        return Constraints.offset(constraints, horizontal, vertical);
    }
}
