package unnamed;

/**
 * What a draw scope draws with: the density, the layout direction, the canvas and the packed size
 * of the area. The owner sets them before each draw and may put the previous ones back after.
 */
public final class DrawParams {
    public Density density;
    public LayoutDirection layoutDirection;
    public PathSink canvas;
    public long size;
    /** The graphics layer being drawn into, when a node draws through one; null otherwise. */
    public Object drawState;

    public DrawParams(Density density, LayoutDirection layoutDirection, PathSink canvas, long size) {
        this.density = density;
        this.layoutDirection = layoutDirection;
        this.canvas = canvas;
        this.size = size;
    }

    public final long packedSize() {
        return this.size;
    }
}
