/*
 * Holds no instance fields, so the shared static instance carries no state between callers and
 * never needs resetting.
 */
package unnamed;

import java.util.List;

/**
 * Every PathSink call throws UnsupportedOperationException, including state calls such as save,
 * restore, reset and clear, so nothing is drawn or recorded. Pass it only where no drawing call is
 * made, since the first call aborts the caller.
 */
public final class UnsupportedDrawScope implements PathSink {
    /**
     * Created when the class is initialised. With no declared constructor, the implicit public one
     * still allows new instances, which behave the same.
     */
    public static final UnsupportedDrawScope instance = new UnsupportedDrawScope();

    @Override
    public final void drawImage(BitmapImage image, DrawPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void translate(float dx, float dy) {
        // Transform calls such as translate, scale and concat throw just like drawing calls, so a
        // caller can't even set up a matrix before failing.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawPoints(int pointMode, DrawPaint paint, List points) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawCircle(float radius, long center, DrawPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clipRect(float left, float top, float right, float bottom, int op) {
        // Clipping throws too, so code that clips first and checks the result afterwards still
        // aborts at the clip.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void scale(float sx, float sy) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawPath(Path2 path, DrawPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawImageRect(BitmapImage image, long srcOffset, long srcSize, long dstOffset, long dstSize, DrawPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void save() {
        // Because save throws before any state is pushed, restore is never paired with a
        // successful save.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void restore() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, DrawPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void enableZ() {
        // The Z toggles throw as well, so no call on this sink completes, however small.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawLine(long start, long end, DrawPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void disableZ() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void saveLayer(Bounds2 bounds, DrawPaint paint) {
        // Throws before reading bounds or paint, so null arguments make no difference to the
        // outcome.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawOval(float left, float top, float right, float bottom, DrawPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void concat(float[] matrix) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawRect(float left, float top, float right, float bottom, DrawPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clipPath(Path2 path, int clipOp) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, DrawPaint paint) {
        throw new UnsupportedOperationException();
    }
}
