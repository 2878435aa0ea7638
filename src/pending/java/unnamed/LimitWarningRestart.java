package unnamed;

/**
 * Replays a LimitWarning call. kind tells which of the composable's exits registered it (0 no
 * progress, 1 within the limit, 2 drawn); every kind replays the same call.
 */
public final class LimitWarningRestart implements ComposeFunction {
    public final ProgressState progress;
    public final int changed;
    public final byte kind;

    public LimitWarningRestart(ProgressState progress, int changed, byte kind) {
        this.progress = progress;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        RouteComposables.LimitWarning(this.progress, (Composer) composer, ComposerUtil.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
