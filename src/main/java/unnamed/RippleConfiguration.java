/*
 * Holds one color and builds equality, hashing and text from it alone, with Color2 doing the color
 * comparison and formatting.
 */
package unnamed;

/**
 * Color configuration for ripples.
 */
public final class RippleConfiguration {
    public final long color;

    /**
     * Color is always Color2.UNSPECIFIED, because no constructor takes a color.
     */
    public RippleConfiguration() {
        long colorUnspecified = Color2.UNSPECIFIED;
        this.color = colorUnspecified;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RippleConfiguration)) {
            return false;
        }
        RippleConfiguration rippleConfiguration = (RippleConfiguration) other;
        // Colors are compared through Color2.same rather than with ==.
        return Color2.same(this.color, rippleConfiguration.color) && true;
    }

    @Override
    public final int hashCode() {
        int iHashCode = Long.hashCode(this.color);
        // The hash is Long.hashCode of the color, multiplied by 31.
        return iHashCode * 31;
    }

    @Override
    public final String toString() {
        // rippleAlpha is always printed as null, since no such field is kept here.
        return "RippleConfiguration(color=" + Color2.toDisplayString(this.color) + ", rippleAlpha=null)";
    }
}
