package unnamed;

/**
 * Whether words may be hyphenated at line ends: 1 never, 2 automatically; Integer.MIN_VALUE when
 * none is given.
 */
public final class HyphensValue {
    public static final int UNSPECIFIED = Integer.MIN_VALUE;

    private HyphensValue() {
    }

    public static String describe(int value) {
        switch (value) {
            case 1: return "Hyphens.None";
            case 2: return "Hyphens.Auto";
            case UNSPECIFIED: return "Hyphens.Unspecified";
            default: return "Invalid";
        }
    }
}
