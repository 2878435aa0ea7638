/*
 * Holds the arguments of one showDuration call and, when invoked, replays it through
 * RouteItemsKt.showDuration with the given composer. The stored changed value gets its lowest bit
 * set before ComposerUtil.updateChangedFlags adjusts it, and the call returns Unit.INSTANCE.
 */
package unnamed;

/**
 * Replays a showDuration call with its arguments.
 */
public final class ShowDurationLambda implements ComposeFunction {
    public final long startMillis;
    public final long endMillis;
    public final boolean z;
    public final ContentSlot3 slot;
    public final int changed;
    public final int defaults;

    public ShowDurationLambda(long startMillis, long endMillis, boolean z, ContentSlot3 slot, int changed, int defaults) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.z = z;
        this.slot = slot;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // changedArg is never read. composer is cast to Composer, so passing any other type throws
        // ClassCastException before showDuration runs.
        RouteItemsKt.showDuration(this.startMillis, this.endMillis, this.z, this.slot, (Composer) composer,
                ComposerUtil.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
