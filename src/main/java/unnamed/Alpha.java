package unnamed;

/**
 * A packed color boxed where an Object is needed, with the helpers of Color2, under the name the
 * screens and themes use.
 */
public final class Alpha extends Color2 {
    public static final long unspecified = Color2.UNSPECIFIED;
    public static final long transparent = Color2.TRANSPARENT;
    /** Read where the lowered code touched the color companion before comparing colors; carries no value. */
    public static final int state = 0;

    public Alpha(long value) {
        super(value);
    }

    /** The color as a data class prints it. */
    public static String format(long color) {
        return Color2.toDisplayString(color);
    }
}
