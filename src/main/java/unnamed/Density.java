package unnamed;

/**
 * Converts between dp, sp and pixels for one screen density and font scale.
 *
 * A dp is a plain float; a text unit is packed as its type in bits 32-33 (SP or EM) over the
 * float bits of its value; a size is two floats, width in the high 32 bits.
 */
public interface Density {
    long TEXT_UNIT_SP = 4294967296L;
    long TEXT_UNIT_EM = 8589934592L;

    float getDensity();

    float getFontScale();

    default float toPx(float dp) {
        return dp * getDensity();
    }

    /**
     * Rounds to the nearest pixel; an infinite dp gives Integer.MAX_VALUE.
     */
    default int roundToPx(float dp) {
        float px = toPx(dp);
        return Float.isInfinite(px) ? Integer.MAX_VALUE : Math.round(px);
    }

    /** Whole pixels for dp (roundToPx), under the name some size modifiers call it by. */
    default int toPixels(float dp) {
        return roundToPx(dp);
    }

    default float toDp(float px) {
        return px / getDensity();
    }

    /** toDp under the name some settings screens call it by. */
    default float toDpFloat(float px) {
        return toDp(px);
    }

    default float toDp(int px) {
        return px / getDensity();
    }

    /**
     * A sp text unit in dp; only sp converts, since em depends on the font size.
     */
    default float toDp(long textUnit) {
        if ((textUnit & 0xFF00000000L) != TEXT_UNIT_SP) {
            throw new IllegalStateException("Only Sp can convert to Px");
        }
        return Float.intBitsToFloat((int) textUnit) * getFontScale();
    }

    default float toPx(long textUnit) {
        return toPx(toDp(textUnit));
    }

    default int roundToPx(long textUnit) {
        return Math.round(toPx(textUnit));
    }

    /**
     * A dp as a sp text unit.
     */
    default long toSp(float dp) {
        return TEXT_UNIT_SP | (Float.floatToRawIntBits(dp / getFontScale()) & 0xFFFFFFFFL);
    }

    /**
     * A dp size (width in the high 32 bits) in pixels; the unspecified size stays unspecified.
     */
    default long toSize(long dpSize) {
        if (dpSize == 0x7FC000007FC00000L) {
            return dpSize;
        }
        float width = toPx(Float.intBitsToFloat((int) (dpSize >> 32)));
        float height = toPx(Float.intBitsToFloat((int) dpSize));
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }

    /**
     * A pixel size in dp; the unspecified size stays unspecified.
     */
    default long toDpSize(long size) {
        if (size == 0x7FC000007FC00000L) {
            return size;
        }
        float width = toDp(Float.intBitsToFloat((int) (size >> 32)));
        float height = toDp(Float.intBitsToFloat((int) size));
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }
}
