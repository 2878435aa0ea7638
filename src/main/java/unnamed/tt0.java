package unnamed;

/**
 * Clamping of numbers under the short name the save code uses: values read from a save are held
 * to the range the game can use.
 */
public final class tt0 {
    private tt0() {
    }

    // value, or minimum when it is below.
    public static int i(int value, int minimum) {
        return value < minimum ? minimum : value;
    }

    // value held to minimum..maximum; an empty range (maximum below minimum) is refused.
    public static int n(int value, int minimum, int maximum) {
        if (minimum > maximum) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum
                    + " is less than minimum " + minimum + '.');
        }
        if (value < minimum) {
            return minimum;
        }
        return value > maximum ? maximum : value;
    }

    // The ints from from up to but not including to; empty when to is not above from.
    public static IntRange l0(int from, int to) {
        return RangeUtils.until(from, to);
    }

    public static long o(long value, long minimum, long maximum) {
        if (minimum > maximum) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum
                    + " is less than minimum " + minimum + '.');
        }
        if (value < minimum) {
            return minimum;
        }
        return value > maximum ? maximum : value;
    }

    /**
     * The fleet of a kind as the world keeps it: 0 trains, 1 road vehicles, 2 ships, 3 aircraft;
     * removed vehicles stand as null.
     */
    public static java.util.List z(WorldMap world, int kind) {
        switch (kind) {
            case 0:
                return world.provinces;
            case 1:
                return world.roadVehicles;
            case 2:
                return world.ships;
            case 3:
                return world.aircraft;
            default:
                return java.util.Collections.emptyList();
        }
    }
}
