package unnamed;

/**
 * One entry of a menu dialog: its label, icon, whether it is shown highlighted (an unsaved game's
 * save entry, an exit waiting for confirmation) and what a tap on it does.
 */
public class MenuEntry {
    public final String label;
    public final ToolIcon icon;
    public final boolean highlighted;
    public final ContentSlot3 onClick;

    public MenuEntry(String label, ToolIcon icon, boolean highlighted, ContentSlot3 onClick) {
        this.label = label;
        this.icon = icon;
        this.highlighted = highlighted;
        this.onClick = onClick;
    }
}
