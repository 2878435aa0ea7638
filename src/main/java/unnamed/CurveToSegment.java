/*
 * Value object for a curve segment given by two points, (x1, y1) and (x2, y2), with float-exact
 * equality and a matching hash. Its toString labels it ReflectiveCurveTo.
 */
package unnamed;

public final class CurveToSegment extends ModifierFlags {

    public final float x1, y1, x2, y2;

    public CurveToSegment(float x1, float y1, float x2, float y2) {
        super(2);

        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CurveToSegment)) return false;
        CurveToSegment other = (CurveToSegment) obj;
        // Float.compare treats 0.0f and -0.0f as different and NaN as equal to itself, which keeps
        // equals in line with Float.hashCode.
        if (Float.compare(this.x1, other.x1) != 0) return false;
        if (Float.compare(this.y1, other.y1) != 0) return false;
        if (Float.compare(this.x2, other.x2) != 0) return false;
        if (Float.compare(this.y2, other.y2) != 0) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds in x1, y1, x2 and y2 in that order, each step passing 31 to HashUtils.mix.
        return Float.hashCode(this.y2) + HashUtils.mix(
                this.x2, HashUtils.mix(
                        this.y1, Float.hashCode(this.x1) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("ReflectiveCurveTo(x1=").append(this.x1).append(", y1=").append(this.y1).append(", x2=")
                .append(this.x2)
                .append(", y2=")
                .append(this.y2)
                .append(")")
                .toString();
    }
}
