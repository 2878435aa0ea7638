/*
 * Captures the arguments of one RouteComposables.InfoRow call and replays them when invoked with a
 * composer. The stored defaults pass through unchanged, and the stored changed bits, with bit 0
 * set, go through ComposerUtil.updateChangedFlags.
 */
package unnamed;

/**
 * Replays a RouteComposables.InfoRow call with its arguments.
 */
public final class InfoRowRestart implements ComposeFunction {
    public final RowIcon icon;
    public final String title;
    public final String subtitle;
    public final long subtitleColor;
    public final String note;
    public final int changed;
    public final int defaults;

    public InfoRowRestart(RowIcon icon, String title, String subtitle, long subtitleColor, String note, int changed,
            int defaults) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.subtitleColor = subtitleColor;
        this.note = note;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // The first argument must be a Composer or the cast throws, and the second is unused.
        // Example: changed 4 is sent as 5.
        RouteComposables.InfoRow(this.icon, this.title, this.subtitle, this.subtitleColor, this.note, (Composer) composer,
                ComposerUtil.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
