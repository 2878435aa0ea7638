package unnamed;

/**
 * The class every Box measure policy is made as (see BoxPolicy.of). Some screens hold it as an
 * Alignment2.
 */
public final class BoxMeasurePolicy extends BoxPolicy implements Alignment2 {
    BoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        super(alignment, propagateMinConstraints);
    }
}
