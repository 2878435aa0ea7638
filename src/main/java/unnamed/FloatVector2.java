/*
 * Holds two mutable float components that animation code reads and writes by index. newVector
 * gives a fresh zeroed vector of the same size, and equality covers both components.
 */
package unnamed;

/**
 * An animation vector of 2 components.
 */
public final class FloatVector2 extends AnimationVector {
    public float v1;
    public float v2;

    public FloatVector2(float v1, float v2) {
        this.v1 = v1;
        this.v2 = v2;
    }

    @Override
    public final float get(int index) {
        // Index 0 maps to v1 and index 1 to v2; any other index, negative ones included, yields 0
        // rather than throwing.
        switch (index) {
            case 0:
                return this.v1;
            case 1:
                return this.v2;
            default:
                return 0.0F;
        }
    }

    // An index outside 0..1 changes nothing, as get reads it as 0.
    @Override
    public final void set(float value, int index) {
        switch (index) {
            case 0:
                this.v1 = value;
                break;
            case 1:
                this.v2 = value;
                break;
            default:
                break;
        }
    }

    @Override
    public final int getSize() {
        return 2;
    }

    @Override
    public final AnimationVector newVector() {
        // A new zeroed instance, not a copy of this vector's values.
        return new FloatVector2(0.0F, 0.0F);
    }

    @Override
    public final void reset() {
        this.v1 = 0.0F;
        this.v2 = 0.0F;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof FloatVector2)) {
            return false;
        }
        FloatVector2 that = (FloatVector2) other;
        // Compares with ==, so a component holding NaN never matches, not even the same value in
        // another vector.
        return that.v1 == this.v1 && that.v2 == this.v2;
    }

    @Override
    public final int hashCode() {
        // The zero vector hashes to 0, since Float.hashCode(0.0F) is 0.
        return (Float.hashCode(this.v1)) * 31 + Float.hashCode(this.v2);
    }

    @Override
    public final String toString() {
        return "AnimationVector2D: " + this.v1 + ", " + this.v2;
    }
}
