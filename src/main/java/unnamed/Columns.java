package unnamed;

/**
 * A Column's measure policy for its arrangement and alignment, remembered in the caller's group
 * (see qs.a), under the names the screens make it by.
 */
public final class Columns {
    private Columns() {
    }

    public static final ColumnMeasurePolicy columnMeasurePolicy(Arrangement verticalArrangement, HorizontalAlign horizontalAlignment, Composer composer, int changed) {
        return (ColumnMeasurePolicy) qs.a(verticalArrangement, horizontalAlignment, composer, changed);
    }

    public static final ColumnMeasurePolicy measurePolicy(Arrangement verticalArrangement, HorizontalAlign horizontalAlignment, Composer composer, int changed) {
        return columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed);
    }
}
