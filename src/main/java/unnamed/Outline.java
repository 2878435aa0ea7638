package unnamed;

/**
 * A shape made for one size: a rectangle (RectOutline), a rounded rectangle (RectBounds) or any
 * path (PathOutline). getBounds gives the rectangle around it.
 */
public abstract class Outline {
    public abstract Bounds2 getBounds();

    /** Adds the outline to path, for clipping or drawing it as one path. */
    public static void addTo(Path2 path, Outline outline) {
        if (outline instanceof RectBounds) {
            Path2.addRoundRect(path, ((RectBounds) outline).bounds);
        } else if (outline instanceof PathOutline) {
            path.internalPath.addPath(((PathOutline) outline).path.internalPath);
        } else {
            Bounds2 b = outline.getBounds();
            path.internalPath.addRect(b.left, b.top, b.right, b.bottom, android.graphics.Path.Direction.CCW);
        }
    }
}
