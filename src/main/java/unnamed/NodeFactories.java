package unnamed;

/**
 * The layout node factory (LayoutNode.CONSTRUCTOR) under the names some lowered content emits
 * its nodes with.
 */
public final class NodeFactories {
    public static final ContentSlot3 LAYOUT = LayoutNode.CONSTRUCTOR;
    public static final ContentSlot3 DEFAULT = LayoutNode.CONSTRUCTOR;
    public static final ContentSlot3 CONSTRUCTOR = LayoutNode.CONSTRUCTOR;
    public static final ContentSlot3 LAYOUT_NODE = LayoutNode.CONSTRUCTOR;
    public static final ContentSlot3 constructor = LayoutNode.CONSTRUCTOR;
    public static final ContentSlot3 layoutNode = LayoutNode.CONSTRUCTOR;

    private NodeFactories() {
    }
}
