package unnamed;

import java.util.List;

/**
 * The draw scope the owner view hands to the draw nodes of a coordinator (ValueListener): its
 * calls go to a CanvasScope set to that coordinator's canvas, size, density and direction, and
 * drawContent draws what comes after the current node - the coordinator's next draw node, or its
 * content once none is left. One instance serves the whole tree; nested coordinators save and
 * restore its state.
 */
public final class DrawContext implements Canvas2 {
    public final CanvasScope canvasScope = new CanvasScope();
    private NodeCoordinator coordinator;
    private List<ValueListener> nodes;
    private int index;

    /**
     * Draws nodes, the draw nodes of coordinator outermost first, on canvas in the coordinator's
     * space; the first node decides, by calling drawContent, where the rest goes.
     */
    public final void draw(PathSink canvas, NodeCoordinator coordinator, List<ValueListener> nodes) {
        DrawParams params = this.canvasScope.drawParams;
        NodeCoordinator previousCoordinator = this.coordinator;
        List<ValueListener> previousNodes = this.nodes;
        int previousIndex = this.index;
        Density previousDensity = params.density;
        LayoutDirection previousDirection = params.layoutDirection;
        PathSink previousCanvas = params.canvas;
        long previousSize = params.size;
        this.coordinator = coordinator;
        this.nodes = nodes;
        this.index = 0;
        params.density = coordinator;
        params.layoutDirection = coordinator.layoutNode.layoutDirection;
        params.canvas = canvas;
        // DrawScope sizes are two floats, width in the high 32 bits.
        params.size = ((long) Float.floatToRawIntBits((float) coordinator.width) << 32)
                | (Float.floatToRawIntBits((float) coordinator.height) & 0xFFFFFFFFL);
        try {
            drawContent();
        } finally {
            this.coordinator = previousCoordinator;
            this.nodes = previousNodes;
            this.index = previousIndex;
            params.density = previousDensity;
            params.layoutDirection = previousDirection;
            params.canvas = previousCanvas;
            params.size = previousSize;
        }
    }

    /**
     * Draws what comes after the node drawing now: the next draw node, or the content the
     * coordinator wraps.
     */
    public final void drawContent() {
        NodeCoordinator coordinator = this.coordinator;
        if (coordinator == null) {
            throw new IllegalStateException("drawContent() called outside the draw pass");
        }
        int current = this.index;
        PathSink canvas = this.canvasScope.drawParams.canvas;
        if (current < this.nodes.size()) {
            this.index = current + 1;
            // The node's canvas changes (clip, transform) stay within its own drawing.
            canvas.save();
            try {
                this.nodes.get(current).draw(this);
            } finally {
                canvas.restore();
                this.index = current;
            }
        } else {
            coordinator.drawContent(canvas);
        }
    }

    /** The lowered draw blocks call drawContent by this name. */
    public final void begin() {
        drawContent();
    }

    public final PathSink getCanvas() {
        return this.canvasScope.drawParams.canvas;
    }

    @Override
    public final float getDensity() {
        return this.canvasScope.getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.canvasScope.getFontScale();
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.canvasScope.getLayoutDirection();
    }

    @Override
    public final DrawParams getCanvasContext() {
        return this.canvasScope.drawParams;
    }

    @Override
    public final void drawLine(long color, long start, long end, float strokeWidth, int cap, PathEffect pathEffect) {
        this.canvasScope.drawLine(color, start, end, strokeWidth, cap, pathEffect);
    }

    @Override
    public final void drawArc(long color, float startAngle, float sweepAngle, long topLeft, long size, DrawStyle style) {
        this.canvasScope.drawArc(color, startAngle, sweepAngle, topLeft, size, style);
    }

    @Override
    public final void drawPoints(List points, int pointMode, long color, float strokeWidth, int cap) {
        this.canvasScope.drawPoints(points, pointMode, color, strokeWidth, cap);
    }

    @Override
    public final void drawRect(long color, long topLeft, long size, int blendMode) {
        this.canvasScope.drawRect(color, topLeft, size, blendMode);
    }

    @Override
    public final void drawPath(Path2 path, long color, DrawStyle style) {
        this.canvasScope.drawPath(path, color, style);
    }

    @Override
    public final void drawImage(BitmapImage image, ColorFilter colorFilter) {
        this.canvasScope.drawImage(image, colorFilter);
    }

    @Override
    public final void drawPath(Path2 path, ShaderBrush brush, float alpha, DrawStyle style, int blendMode) {
        this.canvasScope.drawPath(path, brush, alpha, style, blendMode);
    }

    @Override
    public final void drawImage(BitmapImage image, long srcOffset, long srcSize, long dstOffset, long dstSize,
            float alpha, ColorFilter colorFilter, int filterQuality) {
        this.canvasScope.drawImage(image, srcOffset, srcSize, dstOffset, dstSize, alpha, colorFilter, filterQuality);
    }

    @Override
    public final void drawCircle(long color, float radius, long center, DrawStyle style) {
        this.canvasScope.drawCircle(color, radius, center, style);
    }

    @Override
    public final void drawRoundRect(long color, long topLeft, long size, long cornerRadius) {
        this.canvasScope.drawRoundRect(color, topLeft, size, cornerRadius);
    }
}
