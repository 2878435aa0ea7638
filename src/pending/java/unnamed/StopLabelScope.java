package unnamed;

/**
 * Replays a renderStopLabel call with its arguments. kind tells which of the composable's exits
 * registered it; every kind replays the same call.
 */
public final class StopLabelScope implements ComposeFunction {
    public final FrameResult frame;
    public final int stopId;
    public final int deltaMinutes;
    public final int changed;
    public final byte kind;

    public StopLabelScope(FrameResult frame, int stopId, int deltaMinutes, int changed, byte kind) {
        this.frame = frame;
        this.stopId = stopId;
        this.deltaMinutes = deltaMinutes;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        TransitRenderer.renderStopLabel(this.frame, this.stopId, this.deltaMinutes, (Composer) composer,
                ComposerUtil.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
