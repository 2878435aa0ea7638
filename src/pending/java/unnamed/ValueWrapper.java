/*
 * Wraps a RectF2 and returns it from v. Equality and hashing delegate to the rectangle, so
 * wrappers of equal rectangles count as equal.
 */
package unnamed;

public final class ValueWrapper extends ew0 {
    public final RectF2 value;

    public ValueWrapper(RectF2 rectF2) {
        this.value = rectF2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // A null wrapped value would throw here, as it would in hashCode.
            return (obj instanceof ValueWrapper) && this.value.equals(((ValueWrapper) obj).value);
        }
        return true;
    }

    @Override
    public final RectF2 v() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
