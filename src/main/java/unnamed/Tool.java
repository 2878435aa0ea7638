package unnamed;

/**
 * The tool groups of the game screen's tool bar, in the order the bar and the tool keys
 * (KeyAction.Inspect .. KeyAction.Industry) list them. Each group holds the build kinds a tool key
 * cycles through. label is the group heading (the group_* strings), icon the bar button's icon.
 * locked marks the groups whose kinds KeyHandler offers only in the mode it is given as its
 * second flag (placing towns and industries); the other groups are open in both modes.
 */
public enum Tool {
    Inspect(11, ToolIcon.Inspect, false),
    Rail(14, ToolIcon.Rail, false),
    Road(15, ToolIcon.Road, false),
    Water(17, ToolIcon.Water, false),
    Air(8, ToolIcon.Air, false),
    Land(13, ToolIcon.Land, false),
    Towns(16, ToolIcon.Home, true),
    Industry(10, ToolIcon.Factory, true);

    public final StringResourceEntry label;
    public final ToolIcon icon;
    public final boolean locked;

    Tool(int labelSelector, ToolIcon icon, boolean locked) {
        this.label = (StringResourceEntry) new StringResourceProvider((byte) labelSelector).invoke();
        this.icon = icon;
        this.locked = locked;
    }
}
