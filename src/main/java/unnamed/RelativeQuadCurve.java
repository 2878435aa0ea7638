/*
 * Value object for a relative quadratic curve step given by two offset pairs, printed as
 * RelativeQuadTo.
 */
package unnamed;

public final class RelativeQuadCurve extends ModifierFlags {
    public final float dx1;
    public final float dy1;
    public final float dx2;
    public final float dy2;

    public RelativeQuadCurve(float dx1, float dy1, float dx2, float dy2) {
        super(1);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeQuadCurve)) {
            return false;
        }
        RelativeQuadCurve relativeQuadCurve = (RelativeQuadCurve) obj;
        // Float.compare makes NaN equal to NaN and makes 0.0 differ from -0.0, unlike ==. This
        // keeps equals consistent with the Float.hashCode values used below.
        return Float.compare(this.dx1, relativeQuadCurve.dx1) == 0 && Float.compare(this.dy1, relativeQuadCurve.dy1) == 0 && Float.compare(this.dx2, relativeQuadCurve.dx2) == 0 && Float.compare(this.dy2, relativeQuadCurve.dy2) == 0;
    }

    @Override
    public final int hashCode() {
        // Chains dx1, dy1 and dx2 with multiplier 31 and adds dy2's hash last.
        return Float.hashCode(this.dy2) + HashUtils.mix(this.dx2, HashUtils.mix(this.dy1, Float.hashCode(this.dx1) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("RelativeQuadTo(dx1=").append(this.dx1).append(", dy1=").append(this.dy1).append(", dx2=").append(this.dx2)
                .append(", dy2=").append(this.dy2).append(")").toString();
    }
}
