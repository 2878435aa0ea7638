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
}
