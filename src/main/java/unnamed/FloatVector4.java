/*
 * Holds four mutable float components that animation code reads and writes by index 0 to 3.
 * newVector and reset give all-zero values, and equality and hashing run over the four components
 * in order.
 */
package unnamed;

/**
 * An animation vector of 4 components.
 */
public final class FloatVector4 extends AnimationVector {
    public float v1;
    public float v2;
    public float v3;
    public float v4;

    public FloatVector4(float v1, float v2, float v3, float v4) {
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
        this.v4 = v4;
    }

    @Override
    public final float get(int index) {
        // Indices 0 to 3 map to v1 to v4; any other index yields 0 rather than throwing.
        switch (index) {
            case 0:
                return this.v1;
            case 1:
                return this.v2;
            case 2:
                return this.v3;
            case 3:
                return this.v4;
            default:
                return 0.0F;
        }
    }

    // An index outside 0..3 changes nothing, as get reads it as 0.
    @Override
    public final void set(float value, int index) {
        switch (index) {
            case 0:
                this.v1 = value;
                break;
            case 1:
                this.v2 = value;
                break;
            case 2:
                this.v3 = value;
                break;
            case 3:
                this.v4 = value;
                break;
            default:
                break;
        }
    }

    @Override
    public final int getSize() {
        return 4;
    }

    @Override
    public final AnimationVector newVector() {
        // A new zeroed instance of the same size, not a copy of the current values.
        return new FloatVector4(0.0F, 0.0F, 0.0F, 0.0F);
    }

    @Override
    public final void reset() {
        // Zeroes this object in place, where newVector allocates another one.
        this.v1 = 0.0F;
        this.v2 = 0.0F;
        this.v3 = 0.0F;
        this.v4 = 0.0F;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof FloatVector4)) {
            return false;
        }
        FloatVector4 that = (FloatVector4) other;
        // Uses ==, so a NaN component never matches.
        return that.v1 == this.v1 && that.v2 == this.v2 && that.v3 == this.v3 && that.v4 == this.v4;
    }

    @Override
    public final int hashCode() {
        // Folds v1 to v4 with multiplier 31; an all-zero vector hashes to 0 because
        // Float.hashCode(0.0F) is 0.
        return (((Float.hashCode(this.v1)) * 31 + Float.hashCode(this.v2)) * 31 + Float.hashCode(this.v3)) * 31 + Float.hashCode(this.v4);
    }

    @Override
    public final String toString() {
        return "AnimationVector4D: " + this.v1 + ", " + this.v2 + ", " + this.v3 + ", " + this.v4;
    }
}
