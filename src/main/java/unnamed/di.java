package unnamed;

/**
 * The box layout under the short name the root screen calls: c is the policy that stacks children
 * at an alignment (as BoxPolicy.of), a an empty box of the modifier's size, as a spacer (Boxes.box).
 */
public final class di {
    private di() {
    }

    public static pt0 c(Alignment alignment, boolean propagateMinConstraints) {
        return new AlignedBox(alignment, propagateMinConstraints);
    }

    public static void a(Modifier modifier, Composer composer, int changed) {
        Boxes.box(modifier, composer, changed);
    }

    /** BoxPolicy under the policy name the root screen's nodes take. */
    static final class AlignedBox extends BoxPolicy implements pt0 {
        AlignedBox(Alignment alignment, boolean propagateMinConstraints) {
            super(alignment, propagateMinConstraints);
        }
    }
}
