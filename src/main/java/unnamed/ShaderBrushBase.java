package unnamed;

import android.graphics.Shader;

/**
 * A brush backed by an Android shader, such as a gradient. The shader depends on the size of the
 * area, so it is rebuilt only when that size changes.
 */
public abstract class ShaderBrushBase extends ShaderBrush {
    private Shader cachedShader;
    // The packed "unspecified" size (NaN, NaN): nothing cached yet.
    private long cachedSize = 9205357640488583168L;

    public abstract Shader createShader(long size);

    @Override
    public final void applyTo(float opacity, long size, DrawPaint paint) {
        Shader shader = this.cachedShader;
        if (shader == null || this.cachedSize != size) {
            // An empty area gets no shader: gradients of zero extent are invalid.
            boolean empty = Float.intBitsToFloat((int) (size >> 32)) <= 0.0F
                    || Float.intBitsToFloat((int) (size & 0xffffffffL)) <= 0.0F;
            shader = empty ? null : createShader(size);
            this.cachedShader = shader;
            this.cachedSize = size;
        }
        // The shader paints its own colors, so the paint color must be opaque black for the
        // shader to show unchanged.
        if (!Color2.same(paint.getColor(), Color2.BLACK)) {
            paint.setColor(Color2.BLACK);
        }
        if (paint.shader != shader) {
            paint.setShader(shader);
        }
        if (paint.getAlpha() != opacity) {
            paint.setAlpha(opacity);
        }
    }
}
