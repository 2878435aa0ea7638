/*
 * Keeps every argument of one StopOrderControls call so that invoke can run that same call again
 * with the composer it is handed.
 */
package unnamed;

/**
 * Replays a StopOrderControls call with its arguments. kind tells which of the composable's exits
 * registered it; every kind replays the same call.
 */
public final class StopOrderControlsRestart implements ComposeFunction {
    public final FrameResult route;
    public final int order;
    public final VehicleType vehicleType;
    public final int index;
    public final int count;
    public final Command onOrderChange;
    public final Command onMove;
    public final ContentSlot3 onRemove;
    /**
     * The changed flags the original call received; invoke passes them on rather than recomputing
     * them.
     */
    public final int changed;
    public final byte kind;

    public StopOrderControlsRestart(FrameResult route, int order, VehicleType vehicleType, int index, int count,
            Command onOrderChange, Command onMove, ContentSlot3 onRemove, int changed, byte kind) {
        this.route = route;
        this.order = order;
        this.vehicleType = vehicleType;
        this.index = index;
        this.count = count;
        this.onOrderChange = onOrderChange;
        this.onMove = onMove;
        this.onRemove = onRemove;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // OR-ing 1 sets bit 0 of the stored flags before updateChangedFlags adjusts them, so a
        // stored 0 goes in as 1 on every replay.
        RouteComposables.StopOrderControls(this.route, this.order, this.vehicleType, this.index, this.count,
                this.onOrderChange, this.onMove, this.onRemove, (Composer) composer,
                ComposerUtil.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
