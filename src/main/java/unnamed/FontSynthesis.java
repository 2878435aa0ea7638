/*
 * Holds a two-bit mask that compares by value; ALL is 3, WEIGHT | STYLE, so each allows check
 * tests only its own bit.
 */
package unnamed;

/**
 * Whether a missing bold (bit 1) or italic (bit 2) face may be faked from the regular one.
 */
public final class FontSynthesis {
    public static final FontSynthesis NONE = new FontSynthesis(0);
    public static final FontSynthesis WEIGHT = new FontSynthesis(1);
    public static final FontSynthesis STYLE = new FontSynthesis(2);
    public static final FontSynthesis ALL = new FontSynthesis(3);

    public final int value;

    public FontSynthesis(int value) {
        this.value = value;
    }

    /**
     * True for WEIGHT and ALL (1 & 1 and 3 & 1 are 1), false for NONE and STYLE.
     */
    public final boolean allowsWeight() {
        return (this.value & 1) != 0;
    }

    /**
     * True for STYLE and ALL, since 2 & 2 and 3 & 2 are both 2.
     */
    public final boolean allowsStyle() {
        return (this.value & 2) != 0;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof FontSynthesis && ((FontSynthesis) other).value == this.value;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }

    @Override
    public final String toString() {
        // Only 0 to 3 have names; any other value the public constructor takes prints Invalid.
        switch (this.value) {
            case 0: return "None";
            case 1: return "Weight";
            case 2: return "Style";
            case 3: return "All";
            default: return "Invalid";
        }
    }
}
