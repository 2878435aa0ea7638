package unnamed;

/**
 * The dp helpers of Dp under the name some callers use.
 */
public final class FloatComparator extends Dp {
    private FloatComparator() {
        super(0.0F);
    }

    /**
     * A Dp of value, as the resource defaults make one.
     */
    public FloatComparator(float value) {
        super(value);
    }

    public static final boolean isEqual(float first, float second) {
        return areEqual(first, second);
    }

    public static final boolean equalValues(float first, float second) {
        return areEqual(first, second);
    }

    public static final String format(float value) {
        return asString(value);
    }
}
