package unnamed;

import android.graphics.RectF;

/**
 * An outline of any form, given as a path.
 */
public final class PathOutline extends Outline {
    public final Path2 path;

    public PathOutline(Path2 path) {
        this.path = path;
    }

    @Override
    public final Bounds2 getBounds() {
        RectF bounds = new RectF();
        this.path.internalPath.computeBounds(bounds, true);
        return new Bounds2(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }
}
