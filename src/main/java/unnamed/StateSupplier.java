/*
 * Reads a ReadableState and reports it by kind. Kind 0 returns the value as a Duration2. Kind 2
 * and every kind the switch does not name return whether the value, read as a Number, is above
 * zero.
 */
package unnamed;

public final class StateSupplier implements ContentSlot3 {
    public final ReadableState source;
    public final byte kind;

    public StateSupplier(ReadableState source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        boolean result = false;
        ReadableState source = this.source;
        switch (this.kind) {
            case 0: {
                // The cast throws ClassCastException if the state holds a different type.
                Duration2 value = (Duration2) source.getValue();
                long packed = value.packedValue;
                return value;
            }
            case 1:
                // Kind 1 (kind 0 after reading a02.a) waits in StateSupplierRest.
                throw new kotlin.NoWhenBranchMatchedException();
            case 2:
                // Zero, negative values and NaN all give false, because each of those fails the
                // comparison with 0.0f.
                if (((Number) source.getValue()).floatValue() > 0.0f) {
                    result = true;
                }
                return result;
            default:
                if (((Number) source.getValue()).floatValue() > 0.0f) {
                    result = true;
                }
                return result;
        }
    }
}
