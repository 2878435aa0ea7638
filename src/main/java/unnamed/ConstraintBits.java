package unnamed;

/**
 * The constraint helpers of Constraints under the name some callers use.
 */
public final class ConstraintBits extends Constraints {
    private ConstraintBits() {
        super(0L);
    }
}

