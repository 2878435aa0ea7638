package unnamed;

/**
 * The class every Box measure policy is made as (see BoxPolicy.of).
 */
public final class BoxMeasurePolicy extends BoxPolicy {
    BoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        super(alignment, propagateMinConstraints);
    }
}
