package unnamed;

/**
 * A button of a card's button row (ActionRows.buttonRow): its icon and label, whether it is
 * marked (a trip under way) or the row's main one, and what a tap does. defaults is the mask of
 * the arguments the caller left to their defaults (Kotlin's), which the row does not read.
 */
public final class ActionButton {
    public final ToolIcon icon;
    public final String label;
    public final boolean selected;
    public final boolean primary;
    public final aa0 onClick;
    public final int defaults;

    public ActionButton(ToolIcon icon, String label, boolean selected, boolean primary, aa0 onClick, int defaults) {
        this.icon = icon;
        this.label = label;
        this.selected = selected;
        this.primary = primary;
        this.onClick = onClick;
        this.defaults = defaults;
    }
}
