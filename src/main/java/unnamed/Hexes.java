package unnamed;

/**
 * Measure policies under the names the screens make them by here: a Box's measure policy for its
 * alignment (see BoxPolicy.of).
 */
public final class Hexes {
    private Hexes() {
    }

    public static final BoxMeasurePolicy policyFor(Alignment alignment, boolean propagateMinConstraints) {
        return BoxPolicy.of(alignment, propagateMinConstraints);
    }
}
