package unnamed;

/**
 * A menu entry under the name the game menu and the screen menus build their lists with.
 */
public final class MenuItem extends MenuEntry {
    public MenuItem(String label, ToolIcon icon, boolean highlighted, ContentSlot3 onClick) {
        super(label, icon, highlighted, onClick);
    }
}
