/*
 * Keeps one UiComponents.ListRow call's arguments and replays them through invoke, using the
 * Composer passed as p1. The second invoke argument is not read.
 */
package unnamed;

/**
 * Restart block of UiComponents.ListRow: draws it again with the first call's arguments and
 * changed bits, bit 0 forced on, and the same defaults.
 */
public final class ListRowRestart implements ComposeFunction {
    public final ToolIcon icon;
    public final String title;
    public final String subtitle;
    public final ContentSlot3 onClick;
    public final ds iconColor;
    public final byte[] image;
    public final ds subtitleColor;
    public final ComposeFunction trailing;
    /**
     * invoke ORs in 1 before updateChangedFlags, so a stored 4 becomes 5.
     */
    public final int changed;
    /**
     * Passed as ListRow's last argument exactly as stored. Only changed has its bits altered.
     */
    public final int defaults;

    public ListRowRestart(ToolIcon icon, String title, String subtitle, ContentSlot3 onClick, ds iconColor,
            byte[] image, ds subtitleColor, ComposeFunction trailing, int changed, int defaults) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.iconColor = iconColor;
        this.image = image;
        this.subtitleColor = subtitleColor;
        this.trailing = trailing;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        UiComponents.ListRow(this.icon, this.title, this.subtitle, this.onClick, this.iconColor, this.image,
                this.subtitleColor, this.trailing, composer, ComposeBits.updateChangedFlags(this.changed | 1),
                this.defaults);
        return UnitValue.INSTANCE;
    }
}
