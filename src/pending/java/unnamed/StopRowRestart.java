/*
 * Holds the eight arguments of one StopRow call plus its changed bits. invoke reruns
 * RouteComposables.StopRow with them on the Composer it receives and returns Unit.INSTANCE. All
 * fields are final and are set only in the constructor.
 */
package unnamed;

/**
 * Replays a StopRow call with its arguments.
 */
public final class StopRowRestart implements ComposeFunction {
    public final int number;
    public final String title;
    public final String subtitle;
    public final Series icon;
    public final boolean current;
    public final boolean highlighted;
    public final ContentSlot3 onClick;
    public final ow trailing;
    public final int changed;

    public StopRowRestart(int number, String title, String subtitle, Series icon, boolean current, boolean highlighted,
            ContentSlot3 onClick, ow trailing, int changed) {
        this.number = number;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.current = current;
        this.highlighted = highlighted;
        this.onClick = onClick;
        this.trailing = trailing;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // Only the flags differ from the stored values: bit 0 is ORed in before
        // updateChangedFlags.
        RouteComposables.StopRow(this.number, this.title, this.subtitle, this.icon, this.current, this.highlighted,
                this.onClick, this.trailing, (Composer) composer, ComposerUtil.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
