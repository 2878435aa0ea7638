package unnamed;

/**
 * A Row's measure policy, remembered in the caller's group, under the names some screens make it
 * by (see Layouts.rowPolicy).
 */
public final class BoxKt {
    private BoxKt() {
    }

    public static RowMeasurePolicy rememberBox(LayoutMeasurer horizontalArrangement, VerticalAlignment verticalAlignment, Composer composer, int changed) {
        return Layouts.rowPolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }

    public static RowMeasurePolicy box(LayoutMeasurer horizontalArrangement, VerticalAlignment verticalAlignment, Composer composer, int changed) {
        return Layouts.rowPolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }
}
