package unnamed;

/**
 * The box layout under the short name some panels call: c is the policy that stacks children at
 * an alignment (BoxPolicy.of), a an empty box of the modifier's size, as a spacer (Boxes.box).
 */
public final class ok {
    private ok() {
    }

    public static y31 c(Alignment alignment, boolean propagateMinConstraints) {
        return new AlignedBox(alignment, propagateMinConstraints);
    }

    public static void a(Modifier modifier, Composer composer, int changed) {
        Boxes.box(modifier, composer, changed);
    }

    /** BoxPolicy under the policy name the panels' nodes take. */
    static final class AlignedBox extends BoxPolicy implements y31 {
        AlignedBox(Alignment alignment, boolean propagateMinConstraints) {
            super(alignment, propagateMinConstraints);
        }
    }
}
