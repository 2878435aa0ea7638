/*
 * Stores the eight arguments of one StopItem call, plus its changed bits, so that invoke can
 * replay that call on whichever Composer it is handed. Every field is final and is set only in the
 * constructor, so each replay repeats the captured call, and invoke then returns Unit.INSTANCE.
 */
package unnamed;

/**
 * Replays a StopItem call with its arguments.
 */
public final class StopItemRecompose implements ComposeFunction {
    public final int stopFlags;
    public final String name;
    public final String loadInfo;
    public final IconType iconType;
    public final boolean isCurrent;
    public final boolean isEnabled;
    public final Action suffix;
    public final RestartableLambda addAction;
    public final int changed;

    public StopItemRecompose(int stopFlags, String name, String loadInfo, IconType iconType, boolean isCurrent,
            boolean isEnabled, Action suffix, RestartableLambda addAction, int changed) {
        this.stopFlags = stopFlags;
        this.name = name;
        this.loadInfo = loadInfo;
        this.iconType = iconType;
        this.isCurrent = isCurrent;
        this.isEnabled = isEnabled;
        this.suffix = suffix;
        this.addAction = addAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // ORing 1 into the saved bits sets bit 0, whatever the first call passed.
        // updateChangedFlags then derives the flags that the replay hands to StopItem.
        TrainRouteViewKt.StopItem(this.stopFlags, this.name, this.loadInfo, this.iconType, this.isCurrent, this.isEnabled,
                this.suffix, this.addAction, (Composer) composer, ComposerUtil.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
