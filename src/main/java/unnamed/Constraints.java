package unnamed;

/**
 * Layout constraints: minimum and maximum width and height packed into one long, boxed here when
 * a lambda passes them as an Object. A maximum of INFINITY means unbounded.
 *
 * Packing: bits 0-1 pick how the 31 bits of each pair split between width and height (so a
 * large width can sit beside a small height); then minWidth, minHeight, maxWidth + 1 and
 * maxHeight + 1, where a stored 0 maximum means INFINITY.
 *
 * Other names the code uses for these helpers extend this class, so the static helpers are
 * reachable under each of them.
 */
public class Constraints {
    public static final int INFINITY = Integer.MAX_VALUE;

    // Width bits for each focus; height gets the other 31 - width bits.
    private static final int[] WIDTH_BITS = {16, 18, 15, 13};

    /** 0 to INFINITY on both axes. */
    public static final long DEFAULT = create(0, INFINITY, 0, INFINITY);

    public final long value;

    public Constraints(long value) {
        this.value = value;
    }

    private static int widthBits(long constraints) {
        return WIDTH_BITS[(int) (constraints & 3L)];
    }

    private static int field(long constraints, int offset, int bits) {
        return (int) ((constraints >>> offset) & ((1L << bits) - 1));
    }

    private static int bitsNeeded(int value) {
        return value <= 0 ? 0 : 32 - Integer.numberOfLeadingZeros(value);
    }

    public static final long create(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        if (maxWidth < minWidth || maxHeight < minHeight || minWidth < 0 || minHeight < 0) {
            throw new IllegalArgumentException("maxWidth(" + maxWidth + ") and maxHeight(" + maxHeight
                    + ") must be >= than minWidth(" + minWidth + ") and minHeight(" + minHeight + ") and both >= 0");
        }
        // The largest stored value on each axis decides the split.
        int widthValue = maxWidth == INFINITY ? minWidth : maxWidth + 1;
        int heightValue = maxHeight == INFINITY ? minHeight : maxHeight + 1;
        int needWidth = bitsNeeded(widthValue);
        int needHeight = bitsNeeded(heightValue);
        int focus = -1;
        for (int f = 0; f < 4; f++) {
            if (needWidth <= WIDTH_BITS[f] && needHeight <= 31 - WIDTH_BITS[f]) {
                focus = f;
                break;
            }
        }
        if (focus < 0) {
            throw new IllegalArgumentException("Can't represent a size of " + widthValue + " x " + heightValue + " in Constraints");
        }
        int w = WIDTH_BITS[focus];
        long storedMaxWidth = maxWidth == INFINITY ? 0L : maxWidth + 1L;
        long storedMaxHeight = maxHeight == INFINITY ? 0L : maxHeight + 1L;
        return focus
                | ((long) minWidth << 2)
                | ((long) minHeight << (2 + w))
                | (storedMaxWidth << 33)
                | (storedMaxHeight << (33 + w));
    }

    /**
     * create with defaults: bit i of mask set means argument i takes its default (0 for the
     * minimums, INFINITY for the maximums).
     */
    public static final long create(int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return create((mask & 1) != 0 ? 0 : minWidth, (mask & 2) != 0 ? INFINITY : maxWidth,
                (mask & 4) != 0 ? 0 : minHeight, (mask & 8) != 0 ? INFINITY : maxHeight);
    }

    public static final int minWidth(long constraints) {
        return field(constraints, 2, widthBits(constraints));
    }

    public static final int minHeight(long constraints) {
        int w = widthBits(constraints);
        return field(constraints, 2 + w, 31 - w);
    }

    public static final int maxWidth(long constraints) {
        int stored = field(constraints, 33, widthBits(constraints));
        return stored == 0 ? INFINITY : stored - 1;
    }

    public static final int maxHeight(long constraints) {
        int w = widthBits(constraints);
        int stored = field(constraints, 33 + w, 31 - w);
        return stored == 0 ? INFINITY : stored - 1;
    }

    public static final boolean hasBoundedWidth(long constraints) {
        return maxWidth(constraints) != INFINITY;
    }

    public static final boolean hasBoundedHeight(long constraints) {
        return maxHeight(constraints) != INFINITY;
    }

    public static final boolean hasFixedWidth(long constraints) {
        return minWidth(constraints) == maxWidth(constraints);
    }

    public static final boolean hasFixedHeight(long constraints) {
        return minHeight(constraints) == maxHeight(constraints);
    }

    public static final boolean areEqual(long first, long second) {
        return first == second;
    }

    /**
     * A copy with some bounds replaced: bit i of mask set keeps bound i (minWidth, maxWidth,
     * minHeight, maxHeight) of the original.
     */
    public static final long copy(long constraints, int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return create((mask & 1) != 0 ? minWidth(constraints) : minWidth,
                (mask & 2) != 0 ? maxWidth(constraints) : maxWidth,
                (mask & 4) != 0 ? minHeight(constraints) : minHeight,
                (mask & 8) != 0 ? maxHeight(constraints) : maxHeight);
    }

    /** copy under the name some callers use. */
    public static final long of(long constraints, int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return copy(constraints, minWidth, maxWidth, minHeight, maxHeight, mask);
    }

    public static final int constrainWidth(long constraints, int width) {
        return Math.max(minWidth(constraints), Math.min(width, maxWidth(constraints)));
    }

    public static final int constrainHeight(long constraints, int height) {
        return Math.max(minHeight(constraints), Math.min(height, maxHeight(constraints)));
    }

    /**
     * A packed size (width in the high 32 bits) coerced into the constraints.
     */
    public static final long constrainSize(long constraints, long size) {
        int width = constrainWidth(constraints, (int) (size >> 32));
        int height = constrainHeight(constraints, (int) size);
        return ((long) width << 32) | (height & 0xFFFFFFFFL);
    }

    /**
     * other coerced to lie within constraints.
     */
    public static final long constrain(long constraints, long other) {
        int minWidth = minWidth(constraints);
        int maxWidth = maxWidth(constraints);
        int minHeight = minHeight(constraints);
        int maxHeight = maxHeight(constraints);
        return create(clamp(minWidth(other), minWidth, maxWidth), clamp(maxWidth(other), minWidth, maxWidth),
                clamp(minHeight(other), minHeight, maxHeight), clamp(maxHeight(other), minHeight, maxHeight));
    }

    private static int clamp(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    private static int addMax(int max, int delta) {
        return max == INFINITY ? INFINITY : Math.max(0, max + delta);
    }

    /**
     * The constraints grown by horizontal and vertical pixels (shrunk when negative), never below 0;
     * unbounded maximums stay unbounded.
     */
    public static final long offset(long constraints, int horizontal, int vertical) {
        return create(Math.max(0, minWidth(constraints) + horizontal), addMax(maxWidth(constraints), horizontal),
                Math.max(0, minHeight(constraints) + vertical), addMax(maxHeight(constraints), vertical));
    }

    /**
     * offset with defaults: bit 0 of mask leaves horizontal at 0, bit 1 vertical.
     */
    public static final long offset(long constraints, int horizontal, int vertical, int mask) {
        return offset(constraints, (mask & 1) != 0 ? 0 : horizontal, (mask & 2) != 0 ? 0 : vertical);
    }

    public static final String toString(long constraints) {
        int maxWidth = maxWidth(constraints);
        int maxHeight = maxHeight(constraints);
        return "Constraints(minWidth = " + minWidth(constraints) + ", maxWidth = "
                + (maxWidth == INFINITY ? "Infinity" : String.valueOf(maxWidth)) + ", minHeight = " + minHeight(constraints)
                + ", maxHeight = " + (maxHeight == INFINITY ? "Infinity" : String.valueOf(maxHeight)) + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof Constraints && this.value == ((Constraints) obj).value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return toString(this.value);
    }
}
