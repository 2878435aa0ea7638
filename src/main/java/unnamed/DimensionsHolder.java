/*
 * Static aliases for Dp's equality and formatting helpers, each forwarding straight to areEqual or
 * asString.
 */
package unnamed;

/**
 * The dp helpers of Dp under the name some callers use.
 */
public final class DimensionsHolder extends Dp {
    /**
     * The constructor is private, so no instance is made, and the 0 passed up goes unused here.
     */
    private DimensionsHolder() {
        super(0.0F);
    }

    public static final boolean dpEquals(float first, float second) {
        return areEqual(first, second);
    }

    public static final boolean floatEquals(float first, float second) {
        return areEqual(first, second);
    }

    public static final boolean isEqual(float first, float second) {
        return areEqual(first, second);
    }

    public static final String format(float value) {
        return asString(value);
    }
}
