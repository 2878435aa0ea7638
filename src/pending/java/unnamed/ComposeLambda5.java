package unnamed;

/**
 * The restart of Effect.invokeApply: it runs the wrapped block again with the same applier and
 * arguments and the caller's original change flags. (The ShowSummaryPanel form that also went by
 * this name waits in ComposeLambda5Rest.)
 */
public final class ComposeLambda5 implements ComposeFunction {
    public final Effect effect;
    public final Applier applier;
    public final Object first;
    public final Object second;
    public final int changed;

    public ComposeLambda5(Effect effect, Applier applier, Object first, Object second, int changed) {
        this.effect = effect;
        this.applier = applier;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        this.effect.invokeApply(this.applier, this.first, this.second, (Composer) obj, AppHelpers.spreadBits(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
