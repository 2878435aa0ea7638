package unnamed;

/**
 * Measure policies under the names the screens make them by here: a Row's policy remembered in the
 * caller's group (see Layouts.rowPolicy).
 */
public final class SurfaceLayouts {
    private SurfaceLayouts() {
    }

    public static final RowMeasurePolicy rowPolicy(LayoutMeasurer horizontalArrangement, VerticalAlignment verticalAlignment, Composer composer, int changed) {
        return Layouts.rowPolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }
}
