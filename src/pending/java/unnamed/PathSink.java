package unnamed;

import java.util.List;

/**
 * Receiver for path building and draw calls. addRectangle is the only method with a shared body.
 */
public interface PathSink {

    // Passes the rectangle's edges to addRect with 1 as the last argument
    static void addRectangle(PathSink receiver, Rect2 rect) {
        receiver.addRect(rect.left, rect.top, rect.right, rect.bottom, 1);
    }

    void drawPath(Paint2 path, PaintStyle style);

    void moveTo(float x, float y);

    void drawRuns(int elementCount, PaintStyle renderContext, List stringParts);

    void drawShadow(float depth, long shadowColor, PaintStyle painter);

    void drawTextBlob(Path2 items, int startX);

    /**
     * addRectangle always passes 1 for sides.
     */
    void addRect(float left, float top, float right, float bottom, int sides);

    void lineTo(float x, float y);

    void drawPaint(Path2 items, PaintStyle painter);

    void drawImageRect(Paint2 source, long srcOffset, long srcSize, long dstOffset, long dstSize, PaintStyle brush);

    void close();

    void restore();

    void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3, PaintStyle canvasState);

    void save();

    void drawColorBlend(long color, long blendMode, PaintStyle painter);

    void rewind();

    void addOval(Rect2 bounds, PaintStyle oval);

    void drawRect(float left, float top, float right, float bottom, PaintStyle rect);

    void setTransform(float[] matrix);

    void beginLayer();

    void arcTo(float startAngle, float drawType, float cx, float cy, float style, float sweepAngle, PaintStyle features);
}
