package unnamed;

/**
 * The class every row measure policy is made as (see RowPolicy.of).
 */
public final class RowMeasurePolicy extends RowPolicy {
    RowMeasurePolicy(LayoutMeasurer horizontalArrangement, VerticalAlignment verticalAlignment) {
        super(horizontalArrangement, verticalAlignment);
    }
}
