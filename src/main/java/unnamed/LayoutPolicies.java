package unnamed;

/**
 * Measure policies under the names the screens make them by here: a Box's measure policy for its
 * alignment (see BoxPolicy.of).
 */
public final class LayoutPolicies {
    private LayoutPolicies() {
    }

    public static final BoxMeasurePolicy rememberPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxPolicy.of(alignment, propagateMinConstraints);
    }

    public static final BoxMeasurePolicy box(Alignment alignment, boolean propagateMinConstraints) {
        return BoxPolicy.of(alignment, propagateMinConstraints);
    }
}
