package unnamed;

/**
 * Measure policies under the names the screens make them by here: a Row's policy remembered in the
 * caller's group (see Layouts.rowPolicy).
 */
public final class RowLayouts {
    private RowLayouts() {
    }

    public static final RowMeasurePolicy measurePolicy(LayoutMeasurer horizontalArrangement, VerticalAlignment verticalAlignment, Composer composer, int changed) {
        return Layouts.rowPolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }

    public static final RowMeasurePolicy create(LayoutMeasurer horizontalArrangement, VerticalAlignment verticalAlignment, Composer composer, int changed) {
        return Layouts.rowPolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }
}
