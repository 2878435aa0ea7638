/*
 * Holds a baseline shift as a float multiplier, with shared instances for none, superscript and
 * subscript. Equality and hashing go by that value alone.
 */
package unnamed;

/**
 * Moves text up from the baseline by a fraction of its ascent: 0.5 superscript, -0.5 subscript.
 */
public final class BaselineShift {
    public static final BaselineShift NONE = new BaselineShift(0.0F);
    public static final BaselineShift SUPERSCRIPT = new BaselineShift(0.5F);
    public static final BaselineShift SUBSCRIPT = new BaselineShift(-0.5F);

    public final float value;

    public BaselineShift(float value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        // Float.compare counts NaN as equal to itself and 0.0 as unequal to -0.0, which matches
        // Float.hashCode.
        return other instanceof BaselineShift && Float.compare(((BaselineShift) other).value, this.value) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "BaselineShift(multiplier=" + this.value + ')';
    }
}
