package unnamed;

/**
 * The constraint helpers of Constraints under the name some callers use.
 */
public final class ConstraintsFactory extends Constraints {
    private ConstraintsFactory() {
        super(0L);
    }
}

