/*
 * Holds a horizontal glyph scale and skew as a value, where NONE is scale 1 and skew 0.
 */
package unnamed;

/**
 * Stretches glyphs horizontally by scaleX and slants them by skewX (as Paint's text scale and
 * skew take them).
 */
public final class TextGeometricTransform {
    public static final TextGeometricTransform NONE = new TextGeometricTransform(1.0F, 0.0F);

    public final float scaleX;
    public final float skewX;

    public TextGeometricTransform(float scaleX, float skewX) {
        this.scaleX = scaleX;
        this.skewX = skewX;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof TextGeometricTransform)) {
            return false;
        }
        TextGeometricTransform that = (TextGeometricTransform) other;
        return this.scaleX == that.scaleX && this.skewX == that.skewX;
    }

    @Override
    public final int hashCode() {
        // Combines both fields, so for example NONE gives Float.hashCode(1.0F) * 31 +
        // Float.hashCode(0.0F).
        return Float.hashCode(this.scaleX) * 31 + Float.hashCode(this.skewX);
    }

    @Override
    public final String toString() {
        // Prints in data-class form, so NONE gives TextGeometricTransform(scaleX=1.0, skewX=0.0).
        return "TextGeometricTransform(scaleX=" + this.scaleX + ", skewX=" + this.skewX + ')';
    }
}
