package unnamed;

/**
 * A colour held as an object (Color2), under the short name some panels take optional colours by;
 * a is its packed value. c is white, the tint for icons over a fill of the caller's colour, and
 * c(...) copies a colour with another alpha or components (Color2.copy).
 */
public class ds extends Color2 {
    public static final long c = Color2.WHITE;

    public final long a;

    public ds(long value) {
        super(value);
        this.a = value;
    }

    public static long c(long color, float alpha, float red, float green, float blue, int mask) {
        return Color2.copy(color, alpha, red, green, blue, mask);
    }
}
