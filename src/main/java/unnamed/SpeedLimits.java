package unnamed;

/**
 * Top speeds (km/h) over bridges and through tunnels, by the bridge's style (Bridge.kind 0..3,
 * TrackPiece.speedClass): the pack format names no speeds for them, so the cheaper styles of the
 * bridge cost table (Construction.BRIDGE_COSTS) carry trains the slower.
 */
public final class SpeedLimits {
    public static final int[] byClass = {80, 120, 160, 250};

    private SpeedLimits() {
    }
}
