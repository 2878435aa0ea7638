/*
 * Each of the five methods builds a new BoxMeasurePolicy through BoxPolicy.of from the same two
 * arguments. They differ only by name, so any one can stand in for another.
 */
package unnamed;

/**
 * Measure policies under the names the screens make them by here: a Box's measure policy for its
 * alignment (see BoxPolicy.of).
 */
public final class BoxPolicies {
    private BoxPolicies() {
    }

    public static final BoxMeasurePolicy policyFor(Alignment alignment, boolean propagateMinConstraints) {
        return BoxPolicy.of(alignment, propagateMinConstraints);
    }

    /**
     * Equal arguments give different objects, but BoxPolicy.equals counts them equal because it
     * compares only alignment and propagateMinConstraints.
     */
    public static final BoxMeasurePolicy of(Alignment alignment, boolean propagateMinConstraints) {
        return BoxPolicy.of(alignment, propagateMinConstraints);
    }

    /**
     * Takes no composer and stores nothing, so every call makes a fresh policy.
     */
    public static final BoxMeasurePolicy rememberOffset(Alignment alignment, boolean propagateMinConstraints) {
        return BoxPolicy.of(alignment, propagateMinConstraints);
    }

    public static final BoxMeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxPolicy.of(alignment, propagateMinConstraints);
    }

    public static final BoxMeasurePolicy policy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxPolicy.of(alignment, propagateMinConstraints);
    }
}
