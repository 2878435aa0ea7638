/*
 * Stores the arguments of one RouteHeader call so the call can be replayed later. invoke passes
 * them back to TrainRouteViewKt.RouteHeader unchanged, with the composer it receives.
 */
package unnamed;

/**
 * Replays a RouteHeader call with its arguments.
 */
public final class RouteHeaderRecompose implements ComposeFunction {
    public final Region3 route;
    public final String firstStopName;
    public final String lastStopName;
    public final long lastStopColor;
    public final String departureTime;
    /**
     * changed holds the flags from the original call, not new ones. They are reused on every
     * replay.
     */
    public final int changed;

    public RouteHeaderRecompose(Region3 route, String firstStopName, String lastStopName, long lastStopColor,
            String departureTime, int changed) {
        this.route = route;
        this.firstStopName = firstStopName;
        this.lastStopName = lastStopName;
        this.lastStopColor = lastStopColor;
        this.departureTime = departureTime;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // changedArg is ignored. Bit 0 is ORed into the stored flags before updateChangedFlags
        // converts them and hands them to RouteHeader.
        TrainRouteViewKt.RouteHeader(this.route, this.firstStopName, this.lastStopName, this.lastStopColor, this.departureTime,
                (Composer) composer, ComposerUtil.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
