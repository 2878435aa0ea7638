package unnamed;

/**
 * A child that can be measured once per layout pass under constraints, and asked its intrinsic
 * sizes any number of times.
 */
public interface Measurable {
    /**
     * Measures under packed constraints (see Constraints) and returns the placeable result.
     */
    SizedLayoutNode measure(long constraints);

    /**
     * The data parent-data modifiers attached to this child, or null.
     */
    Object getParentData();

    int minIntrinsicWidth(int height);

    int maxIntrinsicWidth(int height);

    int minIntrinsicHeight(int width);

    int maxIntrinsicHeight(int width);

    // The intrinsic queries under the shorter names some callers use.
    default int minWidth(int height) {
        return minIntrinsicWidth(height);
    }

    default int maxWidth(int height) {
        return maxIntrinsicWidth(height);
    }

    default int minHeight(int width) {
        return minIntrinsicHeight(width);
    }

    default int maxHeight(int width) {
        return maxIntrinsicHeight(width);
    }
}
