package unnamed;

/**
 * A stretch of track that is not plain ground: a bridge or a tunnel (Bridge). Trains keep to its
 * speed class (SpeedLimits.byClass) and, when it is covered (a tunnel), run dry whatever the
 * weather.
 */
public class TrackPiece {
    public final int speedClass;
    public final boolean covered;

    public TrackPiece(int speedClass, boolean covered) {
        this.speedClass = Math.max(0, Math.min(speedClass, SpeedLimits.byClass.length - 1));
        this.covered = covered;
    }
}
