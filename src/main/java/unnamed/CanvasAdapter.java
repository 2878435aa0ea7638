/*
 * Forwards the PathSink drawing calls to the android.graphics.Canvas in nativeCanvas, unpacking
 * long-packed points into separate float coordinates for each native call. Packed offsets carry
 * float bits in each 32-bit half, except in drawImageRect, where the halves are plain ints. Calls
 * that need a newer platform, such as clip-out and Z ordering, check Build.VERSION.SDK_INT and
 * fall back or do nothing on older releases. The adapter keeps no drawing state beyond two scratch
 * rectangles, so save/restore and transforms live entirely in the native canvas.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import java.util.List;

/**
 * Draws on an android.graphics.Canvas, set in nativeCanvas before use (the owner view passes the
 * canvas of its own onDraw).
 */
public final class CanvasAdapter implements PathSink {
    /**
     * Starts as CanvasHolder.EMPTY_CANVAS, and every call draws on whatever canvas is here at that
     * moment, so the owner must put its real canvas here before drawing.
     */
    public Canvas nativeCanvas = CanvasHolder.EMPTY_CANVAS;
    /**
     * Scratch rectangles for drawImageRect, created on its first call and reused after that, so no
     * Rect is allocated per bitmap draw.
     */
    private Rect srcRect;
    private Rect dstRect;

    @Override
    public final void save() {
        this.nativeCanvas.save();
    }

    @Override
    public final void restore() {
        this.nativeCanvas.restore();
    }

    @Override
    public final void saveLayer(Bounds2 bounds, DrawPaint paint) {
        this.nativeCanvas.saveLayer(bounds.left, bounds.top, bounds.right, bounds.bottom, paint.paint);
    }

    @Override
    public final void translate(float dx, float dy) {
        this.nativeCanvas.translate(dx, dy);
    }

    @Override
    public final void scale(float sx, float sy) {
        this.nativeCanvas.scale(sx, sy);
    }

    /** matrix is a 4x4 column-major transform; only its 2D part applies to a canvas. */
    @Override
    public final void concat(float[] matrix) {
        // Android's Matrix takes a row-major 3x3. Index c*4+r holds row r, column c of the
        // column-major input, and the z row and column (index 2) are dropped. A translation by
        // (10, 20) sits at matrix[12] and matrix[13] and lands in the translate slots of the first
        // two rows.
        Matrix m = new Matrix();
        m.setValues(new float[] {
                matrix[0], matrix[4], matrix[12],
                matrix[1], matrix[5], matrix[13],
                matrix[3], matrix[7], matrix[15]});
        this.nativeCanvas.concat(m);
    }

    @Override
    public final void clipRect(float left, float top, float right, float bottom, int clipOp) {
        // clipOp 0 clips the rectangle out, keeping everything outside it; any other value keeps
        // only the inside.
        if (clipOp == 0) {
            // clipOutRect exists from API 26; older releases get the same result from clipRect
            // with Region.Op.DIFFERENCE.
            if (Build.VERSION.SDK_INT >= 26) {
                this.nativeCanvas.clipOutRect(left, top, right, bottom);
            } else {
                this.nativeCanvas.clipRect(left, top, right, bottom, Region.Op.DIFFERENCE);
            }
        } else {
            this.nativeCanvas.clipRect(left, top, right, bottom);
        }
    }

    @Override
    public final void clipPath(Path2 path, int clipOp) {
        // Same clip-out rule as clipRect, applied to the path's native android.graphics.Path.
        if (clipOp == 0) {
            if (Build.VERSION.SDK_INT >= 26) {
                this.nativeCanvas.clipOutPath(path.internalPath);
            } else {
                this.nativeCanvas.clipPath(path.internalPath, Region.Op.DIFFERENCE);
            }
        } else {
            this.nativeCanvas.clipPath(path.internalPath);
        }
    }

    @Override
    public final void drawLine(long start, long end, DrawPaint paint) {
        // The high 32 bits hold x and the low 32 bits hold y, each as float bits; the int cast
        // keeps the low half.
        this.nativeCanvas.drawLine(Float.intBitsToFloat((int) (start >> 32)), Float.intBitsToFloat((int) start),
                Float.intBitsToFloat((int) (end >> 32)), Float.intBitsToFloat((int) end), paint.paint);
    }

    @Override
    public final void drawRect(float left, float top, float right, float bottom, DrawPaint paint) {
        this.nativeCanvas.drawRect(left, top, right, bottom, paint.paint);
    }

    @Override
    public final void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY,
            DrawPaint paint) {
        this.nativeCanvas.drawRoundRect(left, top, right, bottom, radiusX, radiusY, paint.paint);
    }

    @Override
    public final void drawOval(float left, float top, float right, float bottom, DrawPaint paint) {
        this.nativeCanvas.drawOval(left, top, right, bottom, paint.paint);
    }

    @Override
    public final void drawCircle(float radius, long center, DrawPaint paint) {
        this.nativeCanvas.drawCircle(Float.intBitsToFloat((int) (center >> 32)), Float.intBitsToFloat((int) center), radius,
                paint.paint);
    }

    @Override
    public final void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle,
            DrawPaint paint) {
        this.nativeCanvas.drawArc(new RectF(left, top, right, bottom), startAngle, sweepAngle, false, paint.paint);
    }

    @Override
    public final void drawPath(Path2 path, DrawPaint paint) {
        this.nativeCanvas.drawPath(path.internalPath, paint.paint);
    }

    @Override
    public final void drawImage(BitmapImage image, DrawPaint paint) {
        this.nativeCanvas.drawBitmap(image.bitmap, 0.0F, 0.0F, paint.paint);
    }

    @Override
    public final void drawImageRect(BitmapImage image, long srcOffset, long srcSize, long dstOffset, long dstSize,
            DrawPaint paint) {
        // Integer rectangles: image pixels are whole, and the destination snaps to pixels too.
        if (this.srcRect == null) {
            this.srcRect = new Rect();
            this.dstRect = new Rect();
        }
        // Here the halves are raw ints, not float bits: srcOffset (4, 8) with srcSize (16, 16)
        // gives Rect(4, 8, 20, 24).
        int sx = (int) (srcOffset >> 32);
        int sy = (int) srcOffset;
        this.srcRect.set(sx, sy, sx + (int) (srcSize >> 32), sy + (int) srcSize);
        int dx = (int) (dstOffset >> 32);
        int dy = (int) dstOffset;
        this.dstRect.set(dx, dy, dx + (int) (dstSize >> 32), dy + (int) dstSize);
        this.nativeCanvas.drawBitmap(image.bitmap, this.srcRect, this.dstRect, paint.paint);
    }

    /** pointMode 0 draws each point, 1 a line between each pair, 2 one line through all. */
    @Override
    public final void drawPoints(int pointMode, DrawPaint paint, List points) {
        int n = points.size();
        if (pointMode == 1 || pointMode == 2) {
            int step = pointMode == 1 ? 2 : 1;
            for (int i = 0; i + 1 < n; i += step) {
                drawLine((Long) points.get(i), (Long) points.get(i + 1), paint);
            }
            return;
        }
        // Any mode other than 1 or 2 draws each point on its own, shaped by the paint's stroke
        // settings.
        for (int i = 0; i < n; i++) {
            long p = (Long) points.get(i);
            float x = Float.intBitsToFloat((int) (p >> 32));
            float y = Float.intBitsToFloat((int) p);
            this.nativeCanvas.drawPoint(x, y, paint.paint);
        }
    }

    @Override
    public final void enableZ() {
        // Canvas.enableZ and disableZ exist from API 29; below that, both calls do nothing.
        if (Build.VERSION.SDK_INT >= 29) {
            this.nativeCanvas.enableZ();
        }
    }

    @Override
    public final void disableZ() {
        if (Build.VERSION.SDK_INT >= 29) {
            this.nativeCanvas.disableZ();
        }
    }
}
