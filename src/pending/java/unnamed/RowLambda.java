package unnamed;

/**
 * Replays a showSelectedBadge call with its arguments. kind tells which of the composable's exits
 * registered it; every kind replays the same call.
 */
public final class RowLambda implements ComposeFunction {
    public final FrameResult frame;
    public final int index;
    public final boolean z;
    public final Command command;
    public final int changed;
    public final byte kind;

    public RowLambda(FrameResult frame, int index, boolean z, Command command, int changed, byte kind) {
        this.frame = frame;
        this.index = index;
        this.z = z;
        this.command = command;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        RouteItemsKt.showSelectedBadge(this.frame, this.index, this.z, this.command, (Composer) composer,
                ComposerUtil.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
