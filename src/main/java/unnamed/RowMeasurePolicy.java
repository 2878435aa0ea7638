package unnamed;

/**
 * The class every row measure policy is made as (see RowPolicy.of). Some screens hold it as a Box.
 */
public final class RowMeasurePolicy extends RowPolicy implements Box {
    RowMeasurePolicy(LayoutMeasurer horizontalArrangement, VerticalAlignment verticalAlignment) {
        super(horizontalArrangement, verticalAlignment);
    }
}
