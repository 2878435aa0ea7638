package unnamed;

/**
 * Positions content by a horizontal bias, ignoring layout direction.
 * The vertical bias is fixed at -1.
 */
public final class BiasAbsoluteAlignment implements Alignment {

    /** -1 corresponds to the left, 0 to the center, 1 to the right. */
    public final float horizontalBias;


    public BiasAbsoluteAlignment(float horizontalBias) {
        this.horizontalBias = horizontalBias;
    }

    @Override public final long align(long size, long space, LayoutDirection layoutDirection) {
        // Width is in the high 32 bits and height in the low 32. This is the free space per axis,
        // which is negative when the content is larger.
        long handleSize = (long) ((int) (space >> 32) - (int) (size >> 32)) << 32
                | (int) (space & 0xFFFFFFFFL) - (int) (size & 0xFFFFFFFFL) & 0xFFFFFFFFL;
        // The vertical factor (verticalBias + 1) is 0 for the fixed bias of -1.
        return (long) Math.round((1.0F + horizontalBias) * ((int) (handleSize >> 32) / 2.0F)) << 32
                | Math.round(0.0F * ((int) (handleSize & 0xFFFFFFFFL) / 2.0F)) & 0xFFFFFFFFL;
    }

    @Override public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BiasAbsoluteAlignment)) return false;
        if (Float.compare(horizontalBias, ((BiasAbsoluteAlignment) other).horizontalBias) != 0) return false;
        if (Float.compare(-1.0F, -1.0F) != 0) return false;
        return true;
    }

    @Override public final int hashCode() {
        return Float.hashCode(horizontalBias) * 31 + Float.hashCode(-1.0F);
    }

    @Override
    public final String toString() {
        return "BiasAbsoluteAlignment(horizontalBias=" + horizontalBias + ", verticalBias=-1.0)";
    }
}
