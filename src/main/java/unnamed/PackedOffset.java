package unnamed;

/**
 * An offset boxed so it can sit in a state or a pair: x in the high 32 bits and y in the low 32
 * (float bits for a position, ints for a pixel offset). Equal bits are equal offsets.
 */
public final class PackedOffset {
    public final long packed;

    public PackedOffset(long packed) {
        this.packed = packed;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof PackedOffset && this.packed == ((PackedOffset) other).packed;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packed);
    }
}
