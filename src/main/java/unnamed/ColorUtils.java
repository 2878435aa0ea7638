package unnamed;

/**
 * Packed-color helpers under the name their callers use; each delegates to Color2.
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    public static boolean equalsColor(long first, long second) {
        return Color2.same(first, second);
    }

    public static long fromArgb(int argb) {
        return Color2.fromArgb(argb);
    }

    public static int toArgb(long color) {
        return Color2.toArgb(color);
    }
}
