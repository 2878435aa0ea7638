/*
 * Converts a percentage into a corner radius in pixels for a given shape size; the percentage is
 * checked to lie in 0..100 when made, and equality and hashing follow it alone.
 */
package unnamed;

/**
 * A corner radius as a percentage of the shape's shorter side: 50 makes a pill or circle.
 */
public final class PercentCornerSize implements CornerSize {
    public final float percent;

    public PercentCornerSize(float percent) {
        if (percent < 0.0F || percent > 100.0F) {
            throw new IllegalArgumentException("The percent should be in the range of [0, 100]");
        }
        this.percent = percent;
    }

    @Override
    public final float toPx(long shapeSize, Density density) {
        // The size packs the width's float bits in the high 32 bits and the height's in the low
        // 32.
        float width = Float.intBitsToFloat((int) (shapeSize >> 32));
        float height = Float.intBitsToFloat((int) (shapeSize & 0xffffffffL));
        // The shorter side sets the radius: a 200 by 80 shape at 50 percent gets 80 * 0.5 = 40.
        return Math.min(width, height) * (this.percent / 100.0F);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof PercentCornerSize && Float.compare(((PercentCornerSize) other).percent, this.percent) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.percent);
    }

    @Override
    public final String toString() {
        return "CornerSize(size = " + this.percent + "%)";
    }
}
