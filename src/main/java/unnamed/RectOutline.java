/*
 * Wraps one Bounds2 as an Outline: its bounds are that rectangle, and equality and hashing follow
 * the rectangle's, so equal rectangles make equal outlines.
 */
package unnamed;

/**
 * An outline that is a plain rectangle.
 */
public final class RectOutline extends Outline {
    public final Bounds2 rect;

    public RectOutline(Bounds2 rect) {
        this.rect = rect;
    }

    @Override
    public final Bounds2 getBounds() {
        // The stored rectangle object itself is handed back each time.
        return this.rect;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof RectOutline && ((RectOutline) other).rect.equals(this.rect);
    }

    @Override
    public final int hashCode() {
        return this.rect.hashCode();
    }
}
