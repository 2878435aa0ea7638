package unnamed;

/**
 * What the content of a constraints box (Focusable2.layout) is composed with: the constraints the
 * box is measured under, in dp, so the content can choose its form by the room it has.
 */
public final class ConstraintsScope {
    public final long constraints;
    public final float density;

    public ConstraintsScope(long constraints, float density) {
        this.constraints = constraints;
        this.density = density;
    }

    /** The widest the content may be, in dp; infinite when the width is unbounded. */
    public final float maxWidth() {
        return Constraints.hasBoundedWidth(this.constraints) ? Constraints.maxWidth(this.constraints) / this.density
                : Float.POSITIVE_INFINITY;
    }
}
