package unnamed;

/**
 * Something that draws itself into a given size: an image, a vector or a color. A painter that
 * cannot apply alpha or a color filter itself gets them through a layer.
 */
public abstract class PainterBase {
    private float alpha = 1.0F;
    private ColorFilter colorFilter;
    private float layerAlpha = 1.0F;
    private ColorFilter layerFilter;

    /** The painter's own size, packed; the packed "unspecified" size when it has none. */
    public abstract long getIntrinsicSize();

    /** Draws within the size of scope's draw params. */
    public abstract void onDraw(DrawScope scope);

    /** Painters that fold alpha into their own drawing override this; the rest use a layer. */
    public void applyAlpha(float alpha) {
        this.layerAlpha = alpha;
    }

    /** As applyAlpha, for color filters. */
    public void applyColorFilter(ColorFilter colorFilter) {
        this.layerFilter = colorFilter;
    }

    /** Draws into size at the canvas origin, with alpha and colorFilter. */
    public final void draw(DrawScope scope, long size, float alpha, ColorFilter colorFilter) {
        if (this.alpha != alpha) {
            this.layerAlpha = 1.0F;
            applyAlpha(alpha);
            this.alpha = alpha;
        }
        if (this.colorFilter != colorFilter) {
            this.layerFilter = null;
            applyColorFilter(colorFilter);
            this.colorFilter = colorFilter;
        }
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) (size & 0xffffffffL));
        if (width <= 0.0F || height <= 0.0F) {
            return;
        }
        DrawParams params = scope.getCanvasContext();
        PathSink canvas = params.canvas;
        long previousSize = params.size;
        params.size = size;
        boolean layer = this.layerAlpha < 1.0F || this.layerFilter != null;
        if (layer) {
            DrawPaint paint = new DrawPaint();
            paint.setAlpha(this.layerAlpha);
            paint.setColorFilter(this.layerFilter);
            canvas.saveLayer(new Bounds2(0.0F, 0.0F, width, height), paint);
        }
        try {
            onDraw(scope);
        } finally {
            if (layer) {
                canvas.restore();
            }
            params.size = previousSize;
        }
    }
}
