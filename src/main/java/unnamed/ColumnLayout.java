package unnamed;

/**
 * Measure policies under the names the screens make them by here: a Column's policy remembered in
 * the caller's group (see qs.a).
 */
public final class ColumnLayout {
    private ColumnLayout() {
    }

    public static final ColumnMeasurePolicy measurePolicy(Arrangement verticalArrangement, HorizontalAlign horizontalAlignment, Composer composer, int changed) {
        return Columns.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed);
    }
}
