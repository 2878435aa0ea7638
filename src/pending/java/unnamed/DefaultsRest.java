/*
 * Defaults' four animation defaults (the unset size, the size converter pair, the smallest size and
 * its shape), moved here unchanged so Defaults can build: nothing in the program reads them, and
 * FloatSize, ShapeValue and OffsetValue2 have no body anywhere (SizeSpec is no Command). They move
 * back once those classes exist.
 */
package unnamed;

public abstract class DefaultsRest {
    public static final FloatSize UnsetSize = new FloatSize(Float.NaN, Float.NaN);

    public static final ConverterPair SizeSpecs = new ConverterPair(new SizeSpec((byte) 13), new SizeSpec((byte) 14));

    // two 0.01f values packed into the high and low 32 bits
    public static final long SmallSize;

    public static final ShapeValue SmallShape;

    static {
        // Masking the low word with 0xFFFFFFFF stops sign extension of the int bits from
        // overwriting the high half.
        SmallSize = (((long) Float.floatToRawIntBits(0.01f)) << 32) | (Float.floatToRawIntBits(0.01f) & 4294967295L);
        SmallShape = new ShapeValue(3, new OffsetValue2(SmallSize));
    }
}
