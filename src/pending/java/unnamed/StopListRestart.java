/*
 * Captures one ShowStopList call, with its eight values, its changed bits and its defaults bits,
 * and replays it through invoke on the Composer passed in. The stops array is held by reference,
 * so changes made to it after construction show up in the replay.
 */
package unnamed;

/**
 * Replays a ShowStopList call with its arguments. kind tells which of the composable's exits
 * registered it; every kind replays the same call.
 */
public final class StopListRestart implements ComposeFunction {
    public final FrameResult frameResult;
    public final int selection;
    public final int[] stops;
    public final int travelTime;
    public final VehicleType vehicleType;
    public final Series state;
    public final CacheEntry cacheEntry;
    public final Command command;
    /**
     * Gets bit 0 ORed in before each replay.
     */
    public final int changed;
    /**
     * Passed back to ShowStopList unchanged as its last argument. Unlike changed, no bit is added
     * to it.
     */
    public final int defaults;
    public final byte kind;

    public StopListRestart(FrameResult frameResult, int selection, int[] stops, int travelTime, VehicleType vehicleType,
            Series state, CacheEntry cacheEntry, Command command, int changed, int defaults, byte kind) {
        this.frameResult = frameResult;
        this.selection = selection;
        this.stops = stops;
        this.travelTime = travelTime;
        this.vehicleType = vehicleType;
        this.state = state;
        this.cacheEntry = cacheEntry;
        this.command = command;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        RouteComposables.ShowStopList(this.frameResult, this.selection, this.stops, this.travelTime, this.vehicleType,
                this.state, this.cacheEntry, this.command, (Composer) composer,
                ComposerUtil.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
