package unnamed;

/**
 * Color configuration for ripples.
 */
public final class RippleConfiguration {
    public final long color;

    /**
     * Color is always Color2.unspecified, because no constructor takes a color.
     */
    public RippleConfiguration() {
        long colorUnspecified = Color2.unspecified;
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
        int i = Color2.stability;
        // Color is the only thing compared.
        return ColorValues.same(this.color, rippleConfiguration.color) && true;
    }

    @Override
    public final int hashCode() {
        int i = Color2.stability;
        int iHashCode = Long.hashCode(this.color);
        // Uses color only, matching equals.
        return iHashCode * 31;
    }

    @Override
    public final String toString() {
        // rippleAlpha always prints as null; the class has no such field.
        return "RippleConfiguration(color=" + Color2.format(this.color) + ", rippleAlpha=null)";
    }
}
