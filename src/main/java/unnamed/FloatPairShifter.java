package unnamed;

public final class FloatPairShifter {
    public final byte mode;
    public final ComposeFunction delegate;

    public FloatPairShifter(ComposeFunction delegate, byte mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    public final float transform(float value, ColorSpaceOps source, ColorSpaceOps target) {
        // Any mode other than 0 takes the second branch.
        switch (mode) {
            case 0:
                {
                    // Half of the packed high value paired with the given value; returns the low half.
                    long half = Float.floatToRawIntBits((int) (source.packedValue() >> 32) / 2.0F);
                    // The mask keeps the sign extension of the low int from overwriting the high
                    // half.
                    return Float.intBitsToFloat((int) (target.convertOther(source, Float.floatToRawIntBits(value) & 0xffffffffL | half << 32)
                            & 0xffffffffL));
                }
            default:
                {
                    // The given value paired with half of the packed low value; returns the high half.
                    float half = (int) (source.packedValue() & 0xffffffffL) / 2.0F;
                    long bits = Float.floatToRawIntBits(value);
                    return Float.intBitsToFloat((int) (target.convertOther(source, Float.floatToRawIntBits(half) & 0xffffffffL | bits << 32)
                            >> 32));
                }
        }
    }
}
