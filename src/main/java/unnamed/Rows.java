package unnamed;

/**
 * A Row's measure policy for its arrangement and alignment, remembered in the caller's group
 * (see Layouts.rowPolicy), under the names the screens make it by.
 */
public final class Rows {
    private Rows() {
    }

    public static final RowMeasurePolicy rowMeasurePolicy(LayoutMeasurer horizontalArrangement, VerticalAlignment verticalAlignment, Composer composer, int changed) {
        return Layouts.rowPolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }

    public static final RowMeasurePolicy measurePolicy(LayoutMeasurer horizontalArrangement, VerticalAlignment verticalAlignment, Composer composer, int changed) {
        return Layouts.rowPolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }
}
