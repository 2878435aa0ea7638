/*
 * Wraps a platform Path and forwards drawing commands to it. It also decodes packed longs for
 * offsets and corner radii; each long holds two float bit patterns.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * A path over android.graphics.Path. Offsets are packed: x in the high 32 bits, y in the low.
 */
public final class Path2 {
    /**
     * Public so other code can reach the platform path directly, as PathOutline does to compute
     * bounds.
     */
    public final Path internalPath;

    public Path2() {
        this(new Path());
    }

    public Path2(Path internalPath) {
        this.internalPath = internalPath;
    }

    public final void moveTo(float x, float y) {
        this.internalPath.moveTo(x, y);
    }

    public final void lineTo(float x, float y) {
        this.internalPath.lineTo(x, y);
    }

    public final void quadTo(float x1, float y1, float x2, float y2) {
        this.internalPath.quadTo(x1, y1, x2, y2);
    }

    public final void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        this.internalPath.cubicTo(x1, y1, x2, y2, x3, y3);
    }

    public final void close() {
        this.internalPath.close();
    }

    public final void reset() {
        this.internalPath.reset();
    }

    public final boolean isEmpty() {
        return this.internalPath.isEmpty();
    }

    public final void translate(long offset) {
        // For example, 0x3F80000040000000 holds the bits of 1.0f and 2.0f, so it shifts the path
        // by x 1.0 and y 2.0. The mask keeps only the low word for y.
        this.internalPath.offset(Float.intBitsToFloat((int) (offset >> 32)), Float.intBitsToFloat((int) (offset & 0xffffffffL)));
    }

    /**
     * Adds a rectangle with four rounded corners, each corner's radii packed as (x, y), going
     * clockwise from the top left.
     */
    public static void addRoundRect(Path2 path, RoundRect rect) {
        RectF bounds = new RectF(rect.left, rect.top, rect.right, rect.bottom);
        // Path.addRoundRect reads eight floats: an x radius then a y radius for each corner, in
        // the order top-left, top-right, bottom-right, bottom-left. Casting a packed long to int
        // keeps its low 32 bits, which is the y radius.
        float[] radii = new float[] {
                Float.intBitsToFloat((int) (rect.topLeft >> 32)), Float.intBitsToFloat((int) rect.topLeft),
                Float.intBitsToFloat((int) (rect.topRight >> 32)), Float.intBitsToFloat((int) rect.topRight),
                Float.intBitsToFloat((int) (rect.bottomRight >> 32)), Float.intBitsToFloat((int) rect.bottomRight),
                Float.intBitsToFloat((int) (rect.bottomLeft >> 32)), Float.intBitsToFloat((int) rect.bottomLeft)};
        path.internalPath.addRoundRect(bounds, radii, Path.Direction.CCW);
    }
}
