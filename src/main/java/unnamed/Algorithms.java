package unnamed;

/** Small helpers under the name the weather's cell rules (RowRangeTask) call them by. */
public final class Algorithms {
    private Algorithms() {
    }

    /** value kept within minimum..maximum. */
    public static int clamp(int value, int minimum, int maximum) {
        return IntRangeFactory.clamp(value, minimum, maximum);
    }
}
