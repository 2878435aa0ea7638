package unnamed;

/**
 * A draw scope under the name the screens' draw lambdas cast it to, with the masked-defaults
 * helpers by the names they call. In each mask a set bit takes the default of one parameter, by
 * its place in the full drawing call (topLeft, size, alpha, style, colour filter, blend mode ...).
 */
public interface Canvas2 extends s80 {

    /** The size of the area drawn in, packed as (width, height). */
    default long viewportSize() {
        return getSize();
    }

    default long sizeBits() {
        return getSize();
    }

    default float density() {
        return getDensity();
    }

    /** A rounded box in one colour; the corner radius is packed as (x, y). */
    default void drawBox(long color, long topLeft, long size, long cornerRadius) {
        drawRoundRect(color, topLeft, size, cornerRadius);
    }

    /** A rect in one colour; mask bits: 2 topLeft, 4 size, 0x10 style. */
    static void drawRect(DrawScope scope, long color, long topLeft, long size, DrawStyle style, int mask) {
        long resolvedTopLeft = (mask & 2) != 0 ? 0L : topLeft;
        long resolvedSize = (mask & 4) != 0 ? DrawScope.subtractOffsets(scope.getSize(), resolvedTopLeft) : size;
        if ((mask & 0x10) != 0 || style == null || style == DefaultLayout.INSTANCE) {
            scope.drawRect(color, resolvedTopLeft, resolvedSize, 3);
        } else {
            // A stroked rect: its outline as a path.
            scope.drawPath(rectPath(resolvedTopLeft, resolvedSize), color, style);
        }
    }

    /** A rect filled by a brush; mask bits as drawRect. */
    static void drawRect(DrawScope scope, ShaderBrush brush, long topLeft, long size, DrawStyle style, int mask) {
        drawBrushRect$default(scope, brush, topLeft, size, 1.0F, style, mask | 8);
    }

    /** The whole scope, or the given part of it, in one colour; mask bits as drawRect. */
    static void drawFill(DrawScope scope, long color, long topLeft, long size, DrawStyle style, int mask) {
        drawRect(scope, color, topLeft, size, style, mask);
    }

    /** Mask bits: 4 center (the scope's), 0x10 style (fill). */
    static void drawCircle(DrawScope scope, long color, float radius, long center, DrawStyle style, int mask) {
        DrawScope.drawCircleWithDefaults(scope, color, radius, center, style == null ? DefaultLayout.INSTANCE : style, mask);
    }

    /** Mask bit 8: style (fill). */
    static void drawPath(DrawScope scope, Path2 path, long color, DrawStyle style, int mask) {
        DrawScope.drawPathWithDefaults(scope, path, color, style == null ? DefaultLayout.INSTANCE : style, mask);
    }

    /** Mask bits: 0x10 cap (butt), 0x20 path effect (none). */
    static void drawLine(DrawScope scope, long color, long start, long end, float strokeWidth, int cap, int mask) {
        scope.drawLine(color, start, end, strokeWidth, (mask & 0x10) != 0 ? 0 : cap, null);
    }

    /** Mask bits: 2 srcOffset, 4 srcSize, 8 dstOffset, 0x10 dstSize, 0x20 alpha, 0x200 quality. */
    static void drawImage(DrawScope scope, BitmapImage image, long srcOffset, long srcSize, long dstOffset, long dstSize,
            float alpha, DrawStyle style, int filterQuality, int mask) {
        DrawScope.drawImageRectWithDefaults(scope, image, srcOffset, srcSize, dstOffset, dstSize, alpha, null, filterQuality, mask);
    }

    /** A path painted by a brush; mask bits: 4 alpha, 8 style. */
    static void drawBrushPath$default(DrawScope scope, Path2 path, ShaderBrush brush, float alpha, StrokeStyle style, int mask) {
        DrawScope.drawBrushPathWithDefaults(scope, path, brush, alpha, style, mask);
    }

    /** A rect painted by a brush; mask bits: 2 topLeft, 4 size, 8 alpha, 0x10 style. */
    static void drawBrushRect$default(DrawScope scope, ShaderBrush brush, long topLeft, long size, float alpha, DrawStyle style, int mask) {
        long resolvedTopLeft = (mask & 2) != 0 ? 0L : topLeft;
        long resolvedSize = (mask & 4) != 0 ? DrawScope.subtractOffsets(scope.getSize(), resolvedTopLeft) : size;
        DrawStyle resolvedStyle = (mask & 0x10) != 0 || style == null ? DefaultLayout.INSTANCE : style;
        scope.drawPath(rectPath(resolvedTopLeft, resolvedSize), brush, (mask & 8) != 0 ? 1.0F : alpha, resolvedStyle, 3);
    }

    /** The outline of the rect at topLeft of the given size, both packed as (x, y). */
    static Path2 rectPath(long topLeft, long size) {
        float left = Float.intBitsToFloat((int) (topLeft >> 32));
        float top = Float.intBitsToFloat((int) (topLeft & 0xffffffffL));
        float right = left + Float.intBitsToFloat((int) (size >> 32));
        float bottom = top + Float.intBitsToFloat((int) (size & 0xffffffffL));
        Path2 path = new Path2();
        path.moveTo(left, top);
        path.lineTo(right, top);
        path.lineTo(right, bottom);
        path.lineTo(left, bottom);
        path.close();
        return path;
    }
}
