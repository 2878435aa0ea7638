package unnamed;

/**
 * Measure policies under the names the screens make them by here: a Column's policy remembered in
 * the caller's group (see qs.a).
 */
public final class ColumnLayouts {
    private ColumnLayouts() {
    }

    public static final ColumnMeasurePolicy createSurface(Arrangement verticalArrangement, HorizontalAlign horizontalAlignment, Composer composer, int changed) {
        return Columns.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed);
    }

    public static final ColumnMeasurePolicy columnPolicy(Arrangement verticalArrangement, HorizontalAlign horizontalAlignment, Composer composer, int changed) {
        return Columns.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed);
    }
}
