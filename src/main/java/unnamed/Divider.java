package unnamed;

/**
 * A Box's measure policy for its alignment (see BoxPolicy.of), under the name the screens make it
 * by here.
 */
public final class Divider {
    private Divider() {
    }

    public static final BoxMeasurePolicy boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxPolicy.of(alignment, propagateMinConstraints);
    }

    // boxPolicy under the other names the screens make a Box's policy by here.
    public static final BoxMeasurePolicy createState(Alignment alignment, boolean propagateMinConstraints) {
        return boxPolicy(alignment, propagateMinConstraints);
    }

    public static final BoxMeasurePolicy createAlignment(Alignment alignment, boolean propagateMinConstraints) {
        return boxPolicy(alignment, propagateMinConstraints);
    }

    public static final BoxMeasurePolicy align(Alignment alignment, boolean propagateMinConstraints) {
        return boxPolicy(alignment, propagateMinConstraints);
    }

    /** A Box without content (see Boxes.box). */
    public static final void box(Modifier modifier, Composer composer, int changed) {
        Boxes.box(modifier, composer, changed);
    }
}
