/*
 * Captures the arguments of one RouteStatistics call so that invoke can repeat it with a given
 * composer. The fields are set once in the constructor and read only by invoke.
 */
package unnamed;

import java.util.List;

/**
 * Replays a RouteStatistics call with its arguments.
 */
public final class RouteStatisticsRecompose implements ComposeFunction {
    public final int totalStops;
    public final int passedStops;
    public final int curveCount;
    public final boolean isConnected;
    public final int maintenancePercent;
    public final long scheduledDurationMs;
    public final long actualDurationMs;
    /**
     * Both lists are stored by reference, so RouteStatistics sees their contents at replay time,
     * not at construction.
     */
    public final List speedRestrictions;
    public final List stats;
    public final int changed;
    public final int defaults;

    public RouteStatisticsRecompose(int totalStops, int passedStops, int curveCount, boolean isConnected,
            int maintenancePercent, long scheduledDurationMs, long actualDurationMs, List speedRestrictions, List stats,
            int changed, int defaults) {
        this.totalStops = totalStops;
        this.passedStops = passedStops;
        this.curveCount = curveCount;
        this.isConnected = isConnected;
        this.maintenancePercent = maintenancePercent;
        this.scheduledDurationMs = scheduledDurationMs;
        this.actualDurationMs = actualDurationMs;
        this.speedRestrictions = speedRestrictions;
        this.stats = stats;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // changed gets its lowest bit set before updateChangedFlags, but defaults is passed
        // through unchanged. The composer argument is cast, so a value that is not a Composer
        // throws ClassCastException.
        TrainRouteViewKt.RouteStatistics(this.totalStops, this.passedStops, this.curveCount, this.isConnected,
                this.maintenancePercent, this.scheduledDurationMs, this.actualDurationMs, this.speedRestrictions, this.stats,
                (Composer) composer, ComposerUtil.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
