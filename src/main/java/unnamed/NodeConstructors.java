package unnamed;

/**
 * The layout node constructor under the names some screens hand the composer before they emit a
 * node (CityUiSections, StatsChartContent, PanelContentRest, ListScreenContent2 ...): each makes a
 * new layout node, as LayoutNode.CONSTRUCTOR does.
 */
public final class NodeConstructors {
    public static final ContentSlot3 CONSTRUCTOR = LayoutNode.CONSTRUCTOR;
    public static final ContentSlot3 DEFAULT = LayoutNode.CONSTRUCTOR;
    public static final ContentSlot3 LAYOUT = LayoutNode.CONSTRUCTOR;
    public static final ContentSlot3 LAYOUT_NODE = LayoutNode.CONSTRUCTOR;

    private NodeConstructors() {
    }
}
