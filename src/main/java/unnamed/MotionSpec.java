/*
 * A value pair for how text moves, with two named presets: STATIC pairs hinting (2) with subpixel
 * positioning off, and ANIMATED pairs linear positions (1) with it on. equals and hashCode compare
 * both fields.
 */
package unnamed;

/**
 * How text behaves while it moves or scales: glyph positions linear (1), font hinting (2) or
 * subpixel (3) text, and whether subpixel positioning is on.
 */
public final class MotionSpec {
    public static final MotionSpec STATIC = new MotionSpec(2, false);
    public static final MotionSpec ANIMATED = new MotionSpec(1, true);

    public final int linearity;
    public final boolean subpixelTextPositioning;

    public MotionSpec(int linearity, boolean subpixelTextPositioning) {
        this.linearity = linearity;
        this.subpixelTextPositioning = subpixelTextPositioning;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof MotionSpec)) {
            return false;
        }
        MotionSpec that = (MotionSpec) other;
        return this.linearity == that.linearity && this.subpixelTextPositioning == that.subpixelTextPositioning;
    }

    @Override
    public final int hashCode() {
        return this.linearity * 31 + Boolean.hashCode(this.subpixelTextPositioning);
    }

    @Override
    public final String toString() {
        // The check goes by value, so new MotionSpec(2, false) also prints TextMotion.Static. Any
        // other pair, such as linearity 3, prints Invalid.
        return equals(STATIC) ? "TextMotion.Static" : equals(ANIMATED) ? "TextMotion.Animated" : "Invalid";
    }
}
