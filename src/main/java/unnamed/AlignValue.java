/*
 * Wraps an alignment code so it compares by value and prints by name. describe maps each known
 * code to its name and anything else, such as 0 or 7, to "Invalid".
 */
package unnamed;

/**
 * How lines sit across the paragraph: 1 left, 2 right, 3 center, 4 justify, 5 start, 6 end;
 * Integer.MIN_VALUE when none is given.
 */
public class AlignValue {
    public static final int UNSPECIFIED = Integer.MIN_VALUE;

    public final int value;

    public AlignValue(int value) {
        this.value = value;
    }

    public static String describe(int value) {
        switch (value) {
            case 1: return "Left";
            case 2: return "Right";
            case 3: return "Center";
            case 4: return "Justify";
            case 5: return "Start";
            case 6: return "End";
            // UNSPECIFIED is a compile-time constant, so it can serve as a case label, and it
            // reads "Unspecified" rather than "Invalid".
            case UNSPECIFIED: return "Unspecified";
            default: return "Invalid";
        }
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof AlignValue && ((AlignValue) other).value == this.value;
    }

    @Override
    public final int hashCode() {
        // Using the code itself keeps hashCode in step with equals.
        return this.value;
    }

    @Override
    public final String toString() {
        return describe(this.value);
    }
}
