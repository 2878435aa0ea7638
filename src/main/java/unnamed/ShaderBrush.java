package unnamed;

/**
 * What a shape or text is painted with: one solid color (SolidColor) or a shader built for the
 * size of the area (ShaderBrushBase).
 */
public abstract class ShaderBrush {
    /**
     * Sets up paint to draw with this brush over an area of the packed size, with opacity applied
     * on top of the brush's own alpha.
     */
    public abstract void applyTo(float opacity, long size, DrawPaint paint);
}
