package unnamed;

/**
 * A Box's measure policy for its alignment (see BoxPolicy.of), under the names the screens make
 * it by.
 */
public final class Boxes {
    private Boxes() {
    }

    public static final BoxMeasurePolicy measurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxPolicy.of(alignment, propagateMinConstraints);
    }

    public static final BoxMeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxPolicy.of(alignment, propagateMinConstraints);
    }

    /** A Row's measure policy, remembered in the caller's group (see Layouts.rowPolicy). */
    public static final RowMeasurePolicy rowPolicy(LayoutMeasurer horizontalArrangement, VerticalAlignment verticalAlignment, Composer composer, int changed) {
        return Layouts.rowPolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }
}
