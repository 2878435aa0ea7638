/*
 * Wraps a packed long that tests equal, hashes and prints by its whole value.
 */
package unnamed;

public final class UnitType {
    public final long packedValue;

    public UnitType(long l) {
        this.packedValue = l;
    }

    public static final boolean valuesEqual(long l, long l2) {
        return l == l2;
    }

    public static String toDebugString(long l) {
        // The whole long is compared, so only 0, 0x100000000 and 0x200000000 get names;
        // 0x100000001 prints as Invalid.
        return UnitType.valuesEqual(l, 0L) ? "Unspecified" : (UnitType.valuesEqual(l, 0x100000000L) ? "Sp" : (UnitType.valuesEqual(l, 0x200000000L) ? "Em" : "Invalid"));
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof UnitType)) return false;
        long l = ((UnitType) object).packedValue;
        // XOR is zero exactly when both longs hold the same bits.
        if ((this.packedValue ^ l) != 0L) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return UnitType.toDebugString(this.packedValue);
    }
}
