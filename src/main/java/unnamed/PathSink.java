package unnamed;

import java.util.List;

/**
 * A surface to draw on, with a stack of saved transforms and clips. Points and offsets are packed
 * as (x, y); clip ops are 0 difference, 1 intersect. addRectangle is the only method with a shared
 * body.
 */
public interface PathSink {

    // Clips to the rectangle's edges, intersecting with the current clip (op 1)
    static void addRectangle(PathSink receiver, Bounds2 rect) {
        receiver.clipRect(rect.left, rect.top, rect.right, rect.bottom, 1);
    }

    void drawImage(BitmapImage image, DrawPaint paint);

    void translate(float dx, float dy);

    void drawPoints(int pointMode, DrawPaint paint, List points);

    void drawCircle(float radius, long center, DrawPaint paint);

    void clipPath(Path2 path, int clipOp);

    /**
     * addRectangle always passes 1 for clipOp.
     */
    void clipRect(float left, float top, float right, float bottom, int clipOp);

    void scale(float sx, float sy);

    void drawPath(Path2 path, DrawPaint paint);

    void drawImageRect(BitmapImage image, long srcOffset, long srcSize, long dstOffset, long dstSize, DrawPaint paint);

    void disableZ();

    void restore();

    void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, DrawPaint paint);

    void save();

    void drawLine(long start, long end, DrawPaint paint);

    void enableZ();

    void saveLayer(Bounds2 bounds, DrawPaint paint);

    void drawRect(float left, float top, float right, float bottom, DrawPaint paint);

    void concat(float[] matrix);

    void drawOval(float left, float top, float right, float bottom, DrawPaint paint);

    void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, DrawPaint paint);
}
