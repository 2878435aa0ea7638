package unnamed;

/**
 * A point of the fling spline: how far along the curve is (0 to 1) and how steep it is there.
 */
public final class SplinePoint {
    public final float value;
    public final float slope;

    public SplinePoint(float value, float slope) {
        this.value = value;
        this.slope = slope;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof SplinePoint && Float.compare(this.value, ((SplinePoint) obj).value) == 0
                && Float.compare(this.slope, ((SplinePoint) obj).slope) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.value) * 31 + Float.hashCode(this.slope);
    }

    @Override
    public final String toString() {
        return "SplinePoint(value=" + this.value + ", slope=" + this.slope + ")";
    }
}
