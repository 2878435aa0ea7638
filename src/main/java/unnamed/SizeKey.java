package unnamed;

/**
 * A packed size (width in the high 32 bits) boxed as a cache key.
 */
public class SizeKey {
    public final long value;

    public SizeKey(long value) {
        this.value = value;
    }

    public static boolean sameValue(long first, long second) {
        return first == second;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof SizeKey && ((SizeKey) other).value == this.value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "IntSize(" + (int) (this.value >> 32) + " x " + (int) this.value + ')';
    }
}
