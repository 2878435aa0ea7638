package unnamed;

/**
 * A text laid out once for drawing on the board (a town's name, a label, a gain): the layout and
 * its size in whole pixels (width in the high 32 bits), which the painter places boxes by.
 */
public final class MeasuredText {
    public final MeasureParams layout;
    public final long packedSize;

    public MeasuredText(MeasureParams layout) {
        this.layout = layout;
        this.packedSize = layout.size;
    }

    /**
     * Paints the text with its style's colour, its top left at topLeft (floats, x in the high 32 bits);
     * an alpha below 1 fades that colour by it, NaN leaves it as it is.
     */
    public final void draw(DrawScope scope, long topLeft, float alpha) {
        PathSink canvas = scope.getCanvasContext().canvas;
        float x = Float.intBitsToFloat((int) (topLeft >> 32));
        float y = Float.intBitsToFloat((int) topLeft);
        SpanStyle span = this.layout.layout.intrinsics.style.spanStyle;
        long color = span.color.packedColor();
        if (alpha < 1.0F) {
            color = Color2.withAlpha(Color2.alpha(color) * alpha, color);
        }
        canvas.translate(x, y);
        try {
            this.layout.layout.paint(canvas, color, span.shadow, span.textDecoration, span.drawStyle);
        } finally {
            canvas.translate(-x, -y);
        }
    }
}
