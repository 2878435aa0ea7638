package unnamed;

/**
 * A Row's measure policy remembered in the caller's group (see Layouts.rowPolicy), under the names
 * the screens make it by here.
 */
public final class RowKt {
    private RowKt() {
    }

    public static final RowMeasurePolicy rowPolicy(LayoutMeasurer horizontalArrangement, VerticalAlignment verticalAlignment, Composer composer, int changed) {
        return Layouts.rowPolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }

    public static final RowMeasurePolicy rowMeasurePolicy(LayoutMeasurer horizontalArrangement, VerticalAlignment verticalAlignment, Composer composer, int changed) {
        return Layouts.rowPolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }
}
