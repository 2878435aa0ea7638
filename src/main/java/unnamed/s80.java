package unnamed;

/**
 * The draw scope under the short name the map's tile drawer and the icon drawer draw through
 * (Canvas2, the scope every draw block gets, extends it): J, n, W and r0 are DrawScope's circle,
 * rect, line and path draws with their masked defaults, C is dp in pixels.
 */
public interface s80 extends DrawScope {
    default float C(float dp) {
        return toPx(dp);
    }

    /** drawArc under the short name the icon drawer calls it by. */
    default void D0(long color, float startAngle, float sweepAngle, long topLeft, long size, DrawStyle style) {
        drawArc(color, startAngle, sweepAngle, topLeft, size, style);
    }

    static void J(DrawScope scope, long color, float radius, long center, DrawStyle style, int mask) {
        DrawScope.drawCircleWithDefaults(scope, color, radius, center, style, mask);
    }

    static void n(DrawScope scope, long color, long topLeft, long size, int blendMode, int mask) {
        DrawScope.drawRectWithDefaults(scope, color, topLeft, size, blendMode, mask);
    }

    static void W(DrawScope scope, long color, long start, long end, float strokeWidth, PathEffect pathEffect, int mask) {
        DrawScope.drawLineWithDefaults(scope, color, start, end, strokeWidth, pathEffect, mask);
    }

    static void r0(DrawScope scope, Path2 path, long color, DrawStyle style, int mask) {
        DrawScope.drawPathWithDefaults(scope, path, color, style, mask);
    }
}
