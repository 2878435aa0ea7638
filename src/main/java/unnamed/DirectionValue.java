package unnamed;

/**
 * Which way a paragraph runs: 1 left to right, 2 right to left, 3 from its content, 4 from its
 * content or else left to right, 5 from its content or else right to left; Integer.MIN_VALUE
 * when none is given.
 */
public final class DirectionValue {
    public static final int UNSPECIFIED = Integer.MIN_VALUE;

    public final int value;

    public DirectionValue(int value) {
        this.value = value;
    }

    public static String describe(int value) {
        switch (value) {
            case 1: return "Ltr";
            case 2: return "Rtl";
            case 3: return "Content";
            case 4: return "ContentOrLtr";
            case 5: return "ContentOrRtl";
            case UNSPECIFIED: return "Unspecified";
            default: return "Invalid";
        }
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof DirectionValue && ((DirectionValue) other).value == this.value;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }

    @Override
    public final String toString() {
        return describe(this.value);
    }
}
