package unnamed;

/**
 * Reads of a packed size (two floats, width in the high 32 bits), in whatever unit it holds.
 */
public final class SizeMath {
    private SizeMath() {
    }

    public static final float widthOf(long size) {
        return Float.intBitsToFloat((int) (size >> 32));
    }

    public static final float heightOf(long size) {
        return Float.intBitsToFloat((int) (size & 0xFFFFFFFFL));
    }

    /**
     * The shorter side.
     */
    public static final float minDimension(long size) {
        return Math.min(Math.abs(widthOf(size)), Math.abs(heightOf(size)));
    }
}
