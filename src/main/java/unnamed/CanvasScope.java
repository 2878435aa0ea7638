/*
 * Implements the draw scope's primitive calls by building a DrawPaint and passing it, with
 * unpacked coordinates, to the canvas held in drawParams. Each drawing method first calls one of
 * the configurePaint overloads. These pick the shared fill or stroke paint by style, set the color
 * or brush and the alpha, then apply the color filter, blend mode and filter quality. Because the
 * two paints are reused, a configured paint is valid only until the next configurePaint call of
 * the same kind, so it must be handed to the canvas at once. drawParams starts with no density, a
 * zero size and a new CanvasAdapter, so a density must be set before getDensity or getFontScale is
 * called.
 */
package unnamed;

import java.util.List;

/**
 * Carries out DrawScope's calls on the canvas in drawParams. Offsets and sizes are packed as
 * (x, y) and (width, height); colors as Color2 packs them. One fill paint and one stroke paint are
 * kept and set up afresh for each call.
 */
public final class CanvasScope implements Canvas2 {
    /**
     * Shared with callers through getCanvasContext; each draw reads its canvas, density, direction
     * and size at the moment it runs.
     */
    public final DrawParams drawParams;
    private DrawPaint fillPaint;
    private DrawPaint strokePaint;

    public CanvasScope() {
        this.drawParams = new DrawParams(null, LayoutDirection.Ltr, new CanvasAdapter(), 0L);
    }

    @Override
    public final float getDensity() {
        return this.drawParams.density.getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.drawParams.density.getFontScale();
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.drawParams.layoutDirection;
    }

    @Override
    public final DrawParams getCanvasContext() {
        return this.drawParams;
    }

    /**
     * A StrokeStyle gets the stroke paint with every stroke field overwritten, so no width or cap
     * from an earlier call remains. Any other style, DefaultLayout.INSTANCE included, gets the
     * fill paint; each paint is created on first use.
     */
    private DrawPaint paintFor(DrawStyle style) {
        if (style instanceof StrokeStyle) {
            StrokeStyle stroke = (StrokeStyle) style;
            DrawPaint paint = this.strokePaint;
            if (paint == null) {
                paint = new DrawPaint();
                paint.setStyle(1);
                this.strokePaint = paint;
            }
            paint.setStrokeWidth(stroke.width);
            paint.setStrokeMiter(stroke.miter);
            paint.setStrokeCap(stroke.cap);
            paint.setStrokeJoin(stroke.join);
            paint.setPathEffect(stroke.pathEffect);
            return paint;
        }
        DrawPaint paint = this.fillPaint;
        if (paint == null) {
            paint = new DrawPaint();
            paint.setStyle(0);
            this.fillPaint = paint;
        }
        return paint;
    }

    /**
     * The filter and blend mode are written only when they differ (the filter compared by
     * reference), while filter quality is set on every call.
     */
    private static void finish(DrawPaint paint, ColorFilter colorFilter, int blendMode, int filterQuality) {
        if (paint.colorFilter != colorFilter) {
            paint.setColorFilter(colorFilter);
        }
        if (paint.blendMode != blendMode) {
            paint.setBlendMode(blendMode);
        }
        paint.setFilterQuality(filterQuality);
    }

    /** A paint for brush (null draws nothing visible) at alpha with the given style and blending. */
    public final DrawPaint configurePaint(ShaderBrush brush, DrawStyle style, float alpha, ColorFilter colorFilter,
            int blendMode, int filterQuality) {
        DrawPaint paint = paintFor(style);
        // With a brush, the brush itself sets up the paint from alpha and the draw area size in
        // drawParams.size.
        if (brush != null) {
            brush.applyTo(alpha, this.drawParams.size, paint);
        } else {
            // Without a brush, any shader left by an earlier brush draw is cleared and the paint
            // becomes black at the given alpha. The image draws take this path, so only the alpha
            // and filter affect the bitmap.
            if (paint.shader != null) {
                paint.setShader(null);
            }
            paint.setColor(Color2.BLACK);
            paint.setAlpha(alpha);
        }
        finish(paint, colorFilter, blendMode, filterQuality);
        return paint;
    }

    /** A paint for a solid color, alpha multiplied into the color's own. */
    public final DrawPaint configurePaint(long color, DrawStyle style, float alpha, ColorFilter colorFilter,
            int blendMode, int filterQuality) {
        DrawPaint paint = paintFor(style);
        // Alpha multiplies the color's own alpha: a color at alpha 0.5 drawn with alpha 0.5 ends
        // at 0.25. At 1.0 the color is kept unchanged.
        long resolved = alpha == 1.0F ? color : Color2.withAlpha(Color2.alpha(color) * alpha, color);
        // A shader left from an earlier brush draw would override the color, so it is cleared
        // first.
        if (paint.shader != null) {
            paint.setShader(null);
        }
        paint.setColor(resolved);
        finish(paint, colorFilter, blendMode, filterQuality);
        return paint;
    }

    /**
     * The high 32 bits are read as float x; y takes the low 32 bits, masked before the cast.
     */
    private static float x(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    private static float y(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xffffffffL));
    }

    @Override
    public final void drawLine(long color, long start, long end, float strokeWidth, int cap, PathEffect pathEffect) {
        // A line is always stroked, so it gets a new StrokeStyle built from strokeWidth, cap and
        // pathEffect, with a miter of 4.
        DrawPaint paint = configurePaint(color, new StrokeStyle(strokeWidth, 4.0F, cap, 0, pathEffect, 0), 1.0F, null, 3, 1);
        this.drawParams.canvas.drawLine(start, end, paint);
    }

    @Override
    public final void drawArc(long color, float startAngle, float sweepAngle, long topLeft, long size, DrawStyle style) {
        // The native call takes right and bottom edges, so size is added to topLeft: topLeft (10,
        // 20) with size (30, 40) gives 10, 20, 40, 60.
        this.drawParams.canvas.drawArc(x(topLeft), y(topLeft), x(topLeft) + x(size), y(topLeft) + y(size), startAngle,
                sweepAngle, configurePaint(color, style, 1.0F, null, 3, 1));
    }

    @Override
    public final void drawPoints(List points, int pointMode, long color, float strokeWidth, int cap) {
        // Points are stroked too, so strokeWidth and cap set each point's size and shape.
        DrawPaint paint = configurePaint(color, new StrokeStyle(strokeWidth, 4.0F, cap, 0, null, 0), 1.0F, null, 3, 1);
        this.drawParams.canvas.drawPoints(pointMode, paint, points);
    }

    @Override
    public final void drawRect(long color, long topLeft, long size, int blendMode) {
        // Always filled, whatever style a caller wants; Canvas2.drawRect sends stroked rects
        // through drawPath instead.
        this.drawParams.canvas.drawRect(x(topLeft), y(topLeft), x(topLeft) + x(size), y(topLeft) + y(size),
                configurePaint(color, DefaultLayout.INSTANCE, 1.0F, null, blendMode, 1));
    }

    @Override
    public final void drawRoundRect(long color, long topLeft, long size, long cornerRadius) {
        // The corner radius uses the same packing, with the x radius in the high half.
        this.drawParams.canvas.drawRoundRect(x(topLeft), y(topLeft), x(topLeft) + x(size), y(topLeft) + y(size),
                x(cornerRadius), y(cornerRadius), configurePaint(color, DefaultLayout.INSTANCE, 1.0F, null, 3, 1));
    }

    @Override
    public final void drawCircle(long color, float radius, long center, DrawStyle style) {
        this.drawParams.canvas.drawCircle(radius, center, configurePaint(color, style, 1.0F, null, 3, 1));
    }

    @Override
    public final void drawPath(Path2 path, long color, DrawStyle style) {
        this.drawParams.canvas.drawPath(path, configurePaint(color, style, 1.0F, null, 3, 1));
    }

    @Override
    public final void drawPath(Path2 path, ShaderBrush brush, float alpha, DrawStyle style, int blendMode) {
        this.drawParams.canvas.drawPath(path, configurePaint(brush, style, alpha, null, blendMode, 1));
    }

    @Override
    public final void drawImage(BitmapImage image, ColorFilter colorFilter) {
        // The null brush leaves a plain paint whose alpha and colorFilter apply to the bitmap
        // drawn at the origin.
        this.drawParams.canvas.drawImage(image, configurePaint(null, DefaultLayout.INSTANCE, 1.0F, colorFilter, 3, 1));
    }

    @Override
    public final void drawImage(BitmapImage image, long srcOffset, long srcSize, long dstOffset, long dstSize,
            float alpha, ColorFilter colorFilter, int filterQuality) {
        // Only here does filterQuality come from the caller; every other call passes 1.
        this.drawParams.canvas.drawImageRect(image, srcOffset, srcSize, dstOffset, dstSize,
                configurePaint(null, DefaultLayout.INSTANCE, alpha, colorFilter, 3, filterQuality));
    }

    /**
     * The path helper of DrawScope under the class some renderers call it on: mask bit 8 takes
     * the default style (fill).
     */
    public static void drawPathWithDefaults(DrawScope scope, Path2 path, long color, DrawStyle style, int mask) {
        // Forwards unchanged to DrawScope, so calls under either class name behave the same.
        DrawScope.drawPathWithDefaults(scope, path, color, style, mask);
    }

    /**
     * The line helper of DrawScope under the class some renderers call it on: mask bit 0x10 takes
     * the default cap, bit 0x20 no path effect.
     */
    public static void drawLineWithDefaults(DrawScope scope, long color, long start, long end, float strokeWidth,
            PathEffect pathEffect, int mask) {
        DrawScope.drawLineWithDefaults(scope, color, start, end, strokeWidth, pathEffect, mask);
    }
}
