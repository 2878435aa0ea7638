package unnamed;

/**
 * A Column's measure policy remembered in the caller's group (see qs.a), under the name the action
 * rows make it by.
 */
public final class LayoutHelper {
    private LayoutHelper() {
    }

    public static final ColumnMeasurePolicy measure(Arrangement verticalArrangement, HorizontalAlign horizontalAlignment, Composer composer, int changed) {
        return Columns.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed);
    }
}
