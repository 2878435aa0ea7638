package unnamed;

/**
 * The settings kit (SettingsComponentsKt) under the name other screens call it by: its rows,
 * buttons and the money format come down through the class, and the buttons named after their use
 * here draw the kit's piece with the same parameters in the same order, so change and default bits
 * pass through.
 */
public abstract class DurationFormatKt extends SettingsComponentsKt {

    /**
     * The date of a game day counted from the start year, as formatDate gives it.
     */
    public static final String formatDuration(int day, int baseYear, Composer composer) {
        return formatDate(day, baseYear, composer);
    }

    /**
     * An amount of money in the format for gains or for losses (formatDuration); the screens show
     * costs and the amounts of their ledger entries through it.
     */
    public static final String format(long amount, Composer composer) {
        return formatDuration(amount, composer);
    }

    public static final void button(String label, boolean enabled, boolean highlighted, ContentSlot3 onClick,
            Composer composer, int changed, int defaultsPresent) {
        SettingsRow(label, enabled, highlighted, onClick, composer, changed, defaultsPresent);
    }

    public static final void ActionButton(String label, boolean enabled, boolean highlighted, ContentSlot3 onClick,
            Composer composer, int changed, int defaultsPresent) {
        SettingsRow(label, enabled, highlighted, onClick, composer, changed, defaultsPresent);
    }

    public static final void renderStringResource(String label, boolean enabled, boolean highlighted,
            ContentSlot3 onClick, Composer composer, int changed, int defaultsPresent) {
        SettingsRow(label, enabled, highlighted, onClick, composer, changed, defaultsPresent);
    }

    public static final void renderLabeledRow(String label, boolean enabled, boolean highlighted,
            ContentSlot3 onClick, Composer composer, int changed, int defaultsPresent) {
        SettingsRow(label, enabled, highlighted, onClick, composer, changed, defaultsPresent);
    }

    public static final void renderText(String label, boolean enabled, boolean highlighted, ContentSlot3 onClick,
            Composer composer, int changed, int defaultsPresent) {
        SettingsRow(label, enabled, highlighted, onClick, composer, changed, defaultsPresent);
    }

    public static final void renderIconChip(float size, int changed, int defaultsPresent, ContentSlot3 onClick,
            Composer composer, Series icon, String label, boolean z, boolean z2) {
        IconButton(size, changed, defaultsPresent, onClick, composer, (ToolIcon) icon, label, z, z2);
    }

    public static final void h(float size, int changed, int defaultsPresent, ContentSlot3 onClick, Composer composer,
            ToolIcon icon, String label, boolean z, boolean z2) {
        IconButton(size, changed, defaultsPresent, onClick, composer, icon, label, z, z2);
    }

    public static final void iconButton(float size, int changed, int defaultsPresent, ContentSlot3 onClick,
            Composer composer, ToolIcon icon, String label, boolean z, boolean z2) {
        IconButton(size, changed, defaultsPresent, onClick, composer, icon, label, z, z2);
    }

    public static final void renderIconButton(float size, int changed, int defaultsPresent, ContentSlot3 onClick,
            Composer composer, ToolIcon icon, String label, boolean z, boolean z2) {
        IconButton(size, changed, defaultsPresent, onClick, composer, icon, label, z, z2);
    }

    public static final void renderCounterButton(float size, int changed, int defaultsPresent, ContentSlot3 onClick,
            Composer composer, ToolIcon icon, String label, boolean z, boolean z2) {
        IconButton(size, changed, defaultsPresent, onClick, composer, icon, label, z, z2);
    }

    /**
     * The kit's tool button in a row: icon, label, selected state and click (IconLabel).
     */
    public static final void toolButton(VectorScaler row, ToolIcon icon, String label, boolean selected,
            ContentSlot3 onClick, Composer composer, int changed) {
        IconLabel(row, icon, label, selected, onClick, composer, changed);
    }

    public static final void drawSwitch(VectorScaler row, Series icon, String label, boolean selected,
            ContentSlot3 onClick, Composer composer, int changed) {
        IconLabel(row, (ToolIcon) icon, label, selected, onClick, composer, changed);
    }

    public static final void renderSection(VectorScaler row, Series icon, String label, boolean selected,
            ContentSlot3 onClick, Composer composer, int changed) {
        IconLabel(row, (ToolIcon) icon, label, selected, onClick, composer, changed);
    }
}
