/*
 * Declares the drawing operations a scope offers over a canvas, plus static helpers that fill in
 * default arguments before calling them. Points, sizes and corner radii travel as one long holding
 * two floats, and subtractOffsets, getCenter and the rect helpers split and rebuild those halves.
 * Each *WithDefaults helper reads a bit mask and swaps in a default for each set bit. It then
 * forwards to an instance draw method or, for the brush rect and round-rect helpers, straight to
 * the canvas of a CanvasScope with a configured paint. getSize and getCenter both read the packed
 * size from getCanvasContext.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface DrawScope extends Density {
    // Offsets and sizes are packed as two floats: x in the high 32 bits, y in the low 32 bits.
    static long subtractOffsets(long first, long second) {
        // Subtracts lane by lane: first (10, 20) minus second (3, 5) gives (7, 15). The cast to
        // int before intBitsToFloat picks out the 32 bits of one half.
        float x = Float.intBitsToFloat((int) (first >> 32)) - Float.intBitsToFloat((int) (second >> 32));
        float y = Float.intBitsToFloat((int) (first & 0xffffffffL)) - Float.intBitsToFloat((int) (second & 0xffffffffL));
        // The low half is masked with 0xffffffffL because widening a negative int bit pattern
        // would otherwise set every high bit and wipe out x.
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    // In the *WithDefaults helpers each bit of mask selects the default value of one parameter.
    static void drawCircleWithDefaults(DrawScope scope, long color, float radius, long center, DrawStyle style, int mask) {
        // Only bits 4 and 0x10 are read. When bit 4 is set the canvas center from getCenter
        // replaces the passed center, so a circle with a defaulted center sits in the middle of
        // the drawing area.
        scope.drawCircle(color, radius, (mask & 4) != 0 ? scope.getCenter() : center,
                (mask & 0x10) != 0 ? DefaultLayout.INSTANCE : style);
    }

    static void drawBrushRoundRectWithDefaults(CanvasScope scope, ShaderBrush brush, long topLeft, long size,
            long cornerRadius, DrawStyle style, int mask) {
        // topLeft is resolved first because the default size below is measured from it.
        if ((mask & 2) != 0) {
            topLeft = 0L;
        }
        if ((mask & 4) != 0) {
            // The default size reaches the far corner of the canvas: canvas (100, 40) with topLeft
            // (10, 5) gives size (90, 35), so right = 100 and bottom = 40.
            size = subtractOffsets(scope.getSize(), topLeft);
        }
        DrawStyle resolvedStyle = (mask & 0x20) != 0 ? DefaultLayout.INSTANCE : style;
        CanvasScope canvasScope = scope;
        PathSink canvas = canvasScope.drawParams.canvas;
        float left = Float.intBitsToFloat((int) (topLeft >> 32));
        float top = Float.intBitsToFloat((int) (topLeft & 0xffffffffL));
        float right = Float.intBitsToFloat((int) (size >> 32)) + left;
        float bottom = Float.intBitsToFloat((int) (size & 0xffffffffL)) + top;
        // The packed corner radius supplies its x half as the horizontal radius and its y half as
        // the vertical one. The paint comes from configurePaint with the resolved style.
        canvas.drawRoundRect(left, top, right, bottom,
                Float.intBitsToFloat((int) (cornerRadius >> 32)), Float.intBitsToFloat((int) (cornerRadius & 0xffffffffL)),
                canvasScope.configurePaint(brush, resolvedStyle, 1.0F, null, 3, 1));
    }

    static void drawLineWithDefaults(DrawScope scope, long color, long start, long end, float strokeWidth,
            PathEffect pathEffect, int mask) {
        scope.drawLine(color, start, end, strokeWidth, (mask & 0x10) != 0 ? 0 : 1,
                (mask & 0x20) != 0 ? null : pathEffect);
    }

    static void drawBrushRectWithDefaults(CanvasScope scope, ShaderBrush brush, long topLeft, long size, float alpha,
            DrawStyle style, int mask) {
        if ((mask & 2) != 0) {
            topLeft = 0L;
        }
        if ((mask & 4) != 0) {
            size = subtractOffsets(scope.getSize(), topLeft);
        }
        // Alpha defaults to 1.0 under bit 8 and is passed to configurePaint where the round-rect
        // helper passes a fixed 1.0F.
        float resolvedAlpha = (mask & 8) != 0 ? 1.0F : alpha;
        DrawStyle resolvedStyle = (mask & 0x10) != 0 ? DefaultLayout.INSTANCE : style;
        CanvasScope canvasScope = scope;
        PathSink canvas = canvasScope.drawParams.canvas;
        float left = Float.intBitsToFloat((int) (topLeft >> 32));
        float top = Float.intBitsToFloat((int) (topLeft & 0xffffffffL));
        float right = Float.intBitsToFloat((int) (size >> 32)) + left;
        float bottom = Float.intBitsToFloat((int) (size & 0xffffffffL)) + top;
        canvas.drawRect(left, top, right, bottom,
                canvasScope.configurePaint(brush, resolvedStyle, resolvedAlpha, null, 3, 1));
    }

    static void drawPointsWithDefaults(DrawScope scope, ArrayList points, int pointMode, long color, float strokeWidth,
            int mask) {
        scope.drawPoints(points, pointMode, color, strokeWidth, (mask & 0x10) != 0 ? 0 : 1);
    }

    static void drawImageRectWithDefaults(DrawScope scope, BitmapImage image, long srcOffset, long srcSize,
            long dstOffset, long dstSize, float alpha, ColorFilter colorFilter, int filterQuality, int mask) {
        long resolvedSrcOffset = (mask & 2) != 0 ? 0L : srcOffset;
        if ((mask & 4) != 0) {
            int width = image.getWidth();
            // The default source size is the whole image, packed from width and height as raw int
            // values rather than float bits, unlike the offsets above.
            srcSize = image.getHeight() & 0xffffffffL | (long) width << 32;
        }
        // dstSize under bit 0x10 takes srcSize after its own default was applied. So with bits 4
        // and 0x10 both set, the image is drawn at its own width and height.
        scope.drawImage(image, resolvedSrcOffset, srcSize, (mask & 8) != 0 ? 0L : dstOffset,
                (mask & 0x10) != 0 ? srcSize : dstSize, (mask & 0x20) != 0 ? 1.0F : alpha,
                (mask & 0x80) != 0 ? null : colorFilter, (mask & 0x200) != 0 ? 1 : filterQuality);
    }

    static void drawRectWithDefaults(DrawScope scope, long color, long topLeft, long size, int blendMode, int mask) {
        long resolvedTopLeft = (mask & 2) != 0 ? 0L : topLeft;
        // The default size is measured from resolvedTopLeft, not from the raw topLeft argument, so
        // a defaulted origin also stretches the rect to the full canvas.
        scope.drawRect(color, resolvedTopLeft,
                (mask & 4) != 0 ? subtractOffsets(scope.getSize(), resolvedTopLeft) : size,
                (mask & 0x40) != 0 ? 3 : blendMode);
    }

    static void drawPathWithDefaults(DrawScope scope, Path2 path, long color, DrawStyle style, int mask) {
        scope.drawPath(path, color, (mask & 8) != 0 ? DefaultLayout.INSTANCE : style);
    }

    static void drawImageWithDefaults(DrawScope scope, BitmapImage image, ColorFilter colorFilter, int mask) {
        scope.drawImage(image, (mask & 0x10) != 0 ? null : colorFilter);
    }

    static void drawBrushPathWithDefaults(DrawScope scope, Path2 path, ShaderBrush brush, float alpha, StrokeStyle style,
            int mask) {
        scope.drawPath(path, brush, (mask & 4) != 0 ? 1.0F : alpha, (mask & 8) != 0 ? DefaultLayout.INSTANCE : style,
                (mask & 0x20) != 0 ? 3 : 0);
    }

    default long getCenter() {
        long size = this.getCanvasContext().packedSize();
        // Half of each packed half: size (100, 40) has its center at (50, 20).
        return (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (size >> 32)) / 2.0F) << 32
                | Float.floatToRawIntBits(Float.intBitsToFloat((int) (size & 0xffffffffL)) / 2.0F) & 0xffffffffL;
    }

    default long getSize() {
        return this.getCanvasContext().packedSize();
    }

    // The size under the names some draw lambdas read it by.
    default long size() {
        return getSize();
    }

    default long d() {
        return getSize();
    }

    void drawLine(long color, long start, long end, float strokeWidth, int cap, PathEffect pathEffect);

    void drawArc(long color, float startAngle, float sweepAngle, long topLeft, long size, DrawStyle style);

    void drawPoints(List points, int pointMode, long color, float strokeWidth, int cap);

    DrawParams getCanvasContext();

    void drawRect(long color, long topLeft, long size, int blendMode);

    void drawPath(Path2 path, long color, DrawStyle style);

    void drawImage(BitmapImage image, ColorFilter colorFilter);

    LayoutDirection getLayoutDirection();

    void drawPath(Path2 path, ShaderBrush brush, float alpha, DrawStyle style, int blendMode);

    void drawImage(
            BitmapImage image,
            long srcOffset,
            long srcSize,
            long dstOffset,
            long dstSize,
            float alpha,
            ColorFilter colorFilter,
            int filterQuality);

    void drawCircle(long color, float radius, long center, DrawStyle style);

    void drawRoundRect(long color, long topLeft, long size, long cornerRadius);
}
