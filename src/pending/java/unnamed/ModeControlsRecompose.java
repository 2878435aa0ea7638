/*
 * Stores the arguments of one ModeControls call and replays them when invoked with a composer,
 * which is taken from the first argument while the second is ignored.
 */
package unnamed;

/**
 * Replays a ModeControls call with its arguments.
 */
public final class ModeControlsRecompose implements ComposeFunction {
    public final int flags;
    public final TransportType transportType;
    public final int startIdx;
    public final int endIdx;
    public final Command onToggleLane;
    public final Command onToggleStop;
    public final Action modifier;
    /**
     * invoke ORs 1 into this value before ComposerUtil.updateChangedFlags, so 2 becomes 3.
     */
    public final int changed;

    public ModeControlsRecompose(int flags, TransportType transportType, int startIdx, int endIdx, Command onToggleLane,
            Command onToggleStop, Action modifier, int changed) {
        this.flags = flags;
        this.transportType = transportType;
        this.startIdx = startIdx;
        this.endIdx = endIdx;
        this.onToggleLane = onToggleLane;
        this.onToggleStop = onToggleStop;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // Arguments are passed by position, so their order must match ModeControls's parameter
        // list.
        TrainRouteViewKt.ModeControls(this.flags, this.transportType, this.startIdx, this.endIdx, this.onToggleLane,
                this.onToggleStop, this.modifier, (Composer) composer, ComposerUtil.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
