package unnamed;

/**
 * A boxed color (Color2) under the name the palette editor and overlays use, with the ARGB
 * constructors they call.
 */
public class ColorMath extends Color2 {
    public static final long RED = fromArgb(0xFFFF0000);

    public ColorMath(long value) {
        super(value);
    }

    /** A color from ARGB bits given as a long, e.g. 0xCCFFFFFFL. */
    public static long ofLong(long argb) {
        return fromArgb((int) argb);
    }

    /** A color from ARGB bits. */
    public static long ofInt(int argb) {
        return fromArgb(argb);
    }
}
