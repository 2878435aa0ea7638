package unnamed;

/**
 * The placeable an intrinsic query measures to: it only reports a size, taken from the child's
 * intrinsic size, and is never placed. tag records which intrinsic family produced it.
 */
public final class FixedSizeResult extends SizedLayoutNode {
    public final byte tag;

    public FixedSizeResult(int width, int height, byte tag) {
        this.tag = tag;
        // SizedLayoutNode keeps the measured size, width high and height low, in constraints.
        setConstraints(((long) width << 32) | (height & 0xFFFFFFFFL));
    }

    @Override
    public final int measure(AlignmentLine line) {
        return AlignmentLine.UNSPECIFIED;
    }

    @Override
    public final void placeAt(long position, float zIndex, Command layerBlock) {
        throw new IllegalStateException("An intrinsic measurement result cannot be placed");
    }
}
