package unnamed;

/**
 * Two 32-bit integers packed into one long (upper 32 bits first, lower 32 bits second).
 */
public final class PackedSize {

    public final long packed;

    public PackedSize(long packed) {
        this.packed = packed;
    }

    /**
     * Plain long comparison, so two packed values match only when both 32-bit halves match.
     */
    public static final boolean sameValue(long first, long second) {
        return first == second;
    }

    /**
     * The first (upper) half read as a float, the way a canvas packs its size: a 250 x 300 canvas
     * gives 250.
     */
    public static float firstOf(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    /** The width of a packed dp size (two floats, width in the upper half). */
    public static float width(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    /** The height of a packed dp size (the lower half). */
    public static float height(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }

    public static String toDisplayString(long packed) {
        // Both halves are cast to int and so print signed; for example, 0x0000000300000002 prints
        // as "3 x 2".
        return (int) (packed >> 32) + " x " + (int) (packed & 0xFFFFFFFFL);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof PackedSize && this.packed == ((PackedSize) obj).packed;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packed);
    }

    @Override
    public final String toString() {
        return toDisplayString(this.packed);
    }
}
