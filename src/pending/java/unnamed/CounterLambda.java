package unnamed;

/**
 * Replays a showCounterRow call with its arguments. kind tells which of the composable's exits
 * registered it; every kind replays the same call.
 */
public final class CounterLambda implements ComposeFunction {
    public final byte kind;
    public final int count;
    public final int changed;
    public final Command onCountChanged;

    public CounterLambda(byte kind, int count, int changed, Command onCountChanged) {
        this.kind = kind;
        this.count = count;
        this.changed = changed;
        this.onCountChanged = onCountChanged;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        RouteItemsKt.showCounterRow(this.count, this.onCountChanged, (Composer) composer,
                ComposerUtil.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
