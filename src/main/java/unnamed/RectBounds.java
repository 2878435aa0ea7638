package unnamed;

/**
 * Logical representation of a rounded rectangle.
 */
public final class RectBounds extends Outline {
    public final RoundRect bounds;
    // If the rounded rection is really a rectangle, the render path is null. Otherwise,
    // the path used to render the shape is saved.
    public final Path2 handle;

    /**
     * Construct a rounded rectangle from the RoundRect that
     * both defines the Rect and the edge treatment. A simple rectangle
     * gets no path; otherwise a path is built for it.
     */
    public RectBounds(RoundRect bounds) {
        this.bounds = bounds;
        Path2 path;
        // Simple rectangles get no path, so handle is null for them.
        if (!bounds.isSimple()) {
            path = PathFactory.create();
            Path2.addRoundRect(path, bounds);
        } else {
            path = null;
        }
        this.handle = path;
    }

    /**
     * Equality and hash use bounds only, since handle is derived from it.
     */
    @Override
    public final boolean equals(Object o) {
        return this == o
                || ((o instanceof RectBounds) && this.bounds.equals(((RectBounds) o).bounds));
    }

    @Override
    public final int hashCode() {
        return bounds.hashCode();
    }

    /**
     * Returns the outer rectangle only; corner radii are not included.
     */
    @Override
    public final Bounds2 getBounds() {
        return new Bounds2(
                bounds.left,
                bounds.top,
                bounds.right,
                bounds.bottom);
    }
}
