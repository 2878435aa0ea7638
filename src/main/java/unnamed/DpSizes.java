package unnamed;

/**
 * The dp width and height of a packed size (two floats, width in the high 32 bits).
 */
public final class DpSizes {
    private DpSizes() {
    }

    public static final float width(long size) {
        return Float.intBitsToFloat((int) (size >> 32));
    }

    public static final float height(long size) {
        return Float.intBitsToFloat((int) (size & 0xFFFFFFFFL));
    }
}
