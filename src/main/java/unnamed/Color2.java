package unnamed;

/**
 * A color packed in a long, boxed where an Object is needed, plus the helpers that read and build
 * packed colors. An sRGB color keeps its ARGB int in the high 32 bits; the low bits hold the color
 * space id, 0 for sRGB. The value 16 marks "no color given".
 */
public class Color2 {
    public static final long UNSPECIFIED = 16L;
    public static final long BLACK = 0xFF000000L << 32;
    public static final long WHITE = 0xFFFFFFFFL << 32;
    public static final long TRANSPARENT = 0L;
    /** The color a style leaves unset, so the drawing's own default applies. */
    public static final long DEFAULT = UNSPECIFIED;

    public final long value;

    public Color2(long value) {
        this.value = value;
    }

    /** Packs an ARGB int, such as android.graphics.Color gives, as an sRGB color. */
    public static long fromArgb(int argb) {
        return (argb & 0xffffffffL) << 32;
    }

    /** Packs 0 to 1 components as an sRGB color, rounding each to 8 bits. */
    public static long fromComponents(float red, float green, float blue, float alpha) {
        int argb = channel(alpha) << 24 | channel(red) << 16 | channel(green) << 8 | channel(blue);
        return fromArgb(argb);
    }

    private static int channel(float v) {
        if (v < 0.0F) {
            v = 0.0F;
        } else if (v > 1.0F) {
            v = 1.0F;
        }
        return (int) (v * 255.0F + 0.5F);
    }

    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }

    public static float alpha(long color) {
        return (color >>> 56 & 0xff) / 255.0F;
    }

    public static float red(long color) {
        return (color >>> 48 & 0xff) / 255.0F;
    }

    public static float green(long color) {
        return (color >>> 40 & 0xff) / 255.0F;
    }

    public static float blue(long color) {
        return (color >>> 32 & 0xff) / 255.0F;
    }

    public static boolean isSpecified(long color) {
        return color != UNSPECIFIED;
    }

    public static boolean same(long first, long second) {
        return first == second;
    }

    /**
     * The color with some components replaced. Each set bit of mask keeps the color's own
     * component: 1 alpha, 2 red, 4 green, 8 blue; callers changing only the alpha pass 14.
     */
    public static long copy(long color, float alpha, float red, float green, float blue, int mask) {
        return fromComponents((mask & 2) != 0 ? red(color) : red, (mask & 4) != 0 ? green(color) : green,
                (mask & 8) != 0 ? blue(color) : blue, (mask & 1) != 0 ? alpha(color) : alpha);
    }

    /** The color with its alpha replaced, its other components kept. */
    public static long withAlpha(float alpha, long color) {
        return copy(color, alpha, 0.0F, 0.0F, 0.0F, 14);
    }

    /** Straight-line mix: fraction 0 gives start, 1 gives stop; each component, alpha too. */
    public static long lerp(long start, long stop, float fraction) {
        return fromComponents(red(start) + (red(stop) - red(start)) * fraction,
                green(start) + (green(stop) - green(start)) * fraction,
                blue(start) + (blue(stop) - blue(start)) * fraction,
                alpha(start) + (alpha(stop) - alpha(start)) * fraction);
    }

    /** Paints foreground over background, as a pixel would show it. */
    public static long compositeOver(long foreground, long background) {
        float fa = alpha(foreground);
        float ba = alpha(background);
        float a = fa + ba * (1.0F - fa);
        if (a == 0.0F) {
            return TRANSPARENT;
        }
        return fromComponents((red(foreground) * fa + red(background) * ba * (1.0F - fa)) / a,
                (green(foreground) * fa + green(background) * ba * (1.0F - fa)) / a,
                (blue(foreground) * fa + blue(background) * ba * (1.0F - fa)) / a, a);
    }

    /** Relative luminance, 0 for black and 1 for white, over linear sRGB. */
    public static float luminance(long color) {
        return (float) (0.2126 * linear(red(color)) + 0.7152 * linear(green(color)) + 0.0722 * linear(blue(color)));
    }

    private static double linear(float v) {
        return v <= 0.04045F ? v / 12.92 : Math.pow((v + 0.055) / 1.055, 2.4);
    }

    public static String toDisplayString(long color) {
        if (color == UNSPECIFIED) {
            return "Color.Unspecified";
        }
        return "Color(" + red(color) + ", " + green(color) + ", " + blue(color) + ", " + alpha(color) + ", sRGB)";
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof Color2 && ((Color2) other).value == this.value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return toDisplayString(this.value);
    }
}
