package unnamed;

/** A point of two boxed coordinates, as the renderer places fence posts. */
public final class PointPair {
    public final Object x;
    public final Object y;

    public PointPair(Object x, Object y) {
        this.x = x;
        this.y = y;
    }
}
