package unnamed;

/**
 * The constraint helpers of Constraints under the name some callers use.
 */
public final class PackedConstraints extends Constraints {
    private PackedConstraints() {
        super(0L);
    }
}

