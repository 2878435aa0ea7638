package unnamed;

/**
 * Measure policies under the names the screens make them by here: a Row's policy remembered in the
 * caller's group (see Layouts.rowPolicy).
 */
public final class RowPolicies {
    private RowPolicies() {
    }

    public static final RowMeasurePolicy rowPolicy(LayoutMeasurer horizontalArrangement, VerticalAlignment verticalAlignment, Composer composer, int changed) {
        return Layouts.rowPolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }

    public static final RowMeasurePolicy rowMeasurePolicy(LayoutMeasurer horizontalArrangement, VerticalAlignment verticalAlignment, Composer composer, int changed) {
        return Layouts.rowPolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }
}
