package unnamed;

/**
 * Default sizes of a slider, in dp: a narrow upright thumb, a thick track with a small stop
 * indicator at its ends, and the corner radius where the track meets the thumb gap.
 */
public final class SliderMetrics {
    public static final float thumbWidth = 4.0F;
    public static final float thumbHeight = 44.0F;
    // Packed like a DpSize: width in the high 32 bits.
    public static final long thumbSize = ((long) Float.floatToRawIntBits(thumbWidth) << 32) | (Float.floatToRawIntBits(thumbHeight) & 0xFFFFFFFFL);
    public static final float trackHeight = 16.0F;
    public static final float defaultIndicatorSize = 4.0F;
    public static final float defaultCornerSize = 2.0F;

    private SliderMetrics() {
    }
}
