package unnamed;

/**
 * Measure policies under the names the screens make them by here: a Box's measure policy for its
 * alignment (see BoxPolicy.of) and a Row's policy remembered in the caller's group (see
 * Layouts.rowPolicy).
 */
public final class BoxLayouts {
    private BoxLayouts() {
    }

    public static final BoxMeasurePolicy boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxPolicy.of(alignment, propagateMinConstraints);
    }

    public static final BoxMeasurePolicy measurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxPolicy.of(alignment, propagateMinConstraints);
    }

    public static final RowMeasurePolicy RowColumnImplWithMeasuring(LayoutMeasurer horizontalArrangement, VerticalAlignment verticalAlignment, Composer composer, int changed) {
        return Layouts.rowPolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }

    /** A Box without content (see Boxes.box). */
    public static final void box(Modifier modifier, Composer composer, int changed) {
        Boxes.box(modifier, composer, changed);
    }

    /** A Column's measure policy (see Columns.columnMeasurePolicy) under the name some panels call. */
    public static final ColumnMeasurePolicy rememberColumnPolicy(Arrangement verticalArrangement, HorizontalAlign horizontalAlignment,
            Composer composer, int changed) {
        return Columns.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed);
    }
}
