package unnamed;

/**
 * Changes how a stroke is laid along its path (dashes, rounded corners), held as the Android
 * effect that does it.
 */
public final class PathEffect {
    public final android.graphics.PathEffect platformEffect;

    public PathEffect(android.graphics.PathEffect platformEffect) {
        this.platformEffect = platformEffect;
    }

    /** Dashes: intervals alternate on and off lengths, starting phase pixels in. */
    public static PathEffect dash(float[] intervals, float phase) {
        return new PathEffect(new android.graphics.DashPathEffect(intervals, phase));
    }

    /** Rounds every corner of the path with the given radius. */
    public static PathEffect corner(float radius) {
        return new PathEffect(new android.graphics.CornerPathEffect(radius));
    }
}
