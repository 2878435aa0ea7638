package unnamed;

/**
 * A Row's measure policy, remembered in the caller's group (see Layouts.rowPolicy).
 */
public final class BoxBuilder {
    private BoxBuilder() {
    }

    public static RowMeasurePolicy buildBox(LayoutMeasurer horizontalArrangement, VerticalAlignment verticalAlignment, Composer composer, int changed) {
        return Layouts.rowPolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }
}
