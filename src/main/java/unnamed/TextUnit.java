package unnamed;

/**
 * A text length packed in a long: the unit in bits 32 and up (0 unspecified, 1 sp, 2 em, as
 * UnitType prints them) and the float value's bits in the low 32. Boxed where an Object is needed.
 */
public final class TextUnit {
    public static final long TYPE_SP = 0x100000000L;
    public static final long TYPE_EM = 0x200000000L;
    /** No length given: unit 0 and value NaN. */
    public static final long UNSPECIFIED = pack(0L, Float.NaN);

    public final long packed;

    public TextUnit(long packed) {
        this.packed = packed;
    }

    public static long pack(long type, float value) {
        return type | Float.floatToRawIntBits(value) & 0xffffffffL;
    }

    public static long sp(float value) {
        return pack(TYPE_SP, value);
    }

    public static long em(float value) {
        return pack(TYPE_EM, value);
    }

    public static long getType(long unit) {
        return unit & 0xff00000000L;
    }

    public static float getRawValue(long unit) {
        return Float.intBitsToFloat((int) unit);
    }

    public static boolean isUnspecified(long unit) {
        return getType(unit) == 0L;
    }

    public static boolean isSame(long first, long second) {
        return first == second;
    }

    public static String toDisplayString(long unit) {
        long type = getType(unit);
        if (type == 0L) {
            return "Unspecified";
        }
        if (type == TYPE_SP) {
            return getRawValue(unit) + ".sp";
        }
        if (type == TYPE_EM) {
            return getRawValue(unit) + ".em";
        }
        return "Invalid";
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof TextUnit && ((TextUnit) other).packed == this.packed;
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
