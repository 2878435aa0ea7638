package unnamed;

/**
 * Helpers on packed long values (colors); sameValue compares two packed values bit for bit, as
 * Colors.equals does for each of its colors.
 */
public final class Clock {
    private Clock() {
    }

    public static boolean sameValue(long first, long second) {
        return first == second;
    }
}
