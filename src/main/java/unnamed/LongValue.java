package unnamed;

/**
 * A packed long (an offset, a size, a velocity ...) boxed where an Object is needed.
 */
public final class LongValue {
    public final long value;

    public LongValue(long value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof LongValue && ((LongValue) other).value == this.value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "LongValue(value=" + this.value + ')';
    }
}
