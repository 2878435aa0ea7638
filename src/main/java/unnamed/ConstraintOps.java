package unnamed;

/**
 * The constraint helpers of Constraints under the name some callers use.
 */
public final class ConstraintOps extends Constraints {
    private ConstraintOps() {
        super(0L);
    }
}

