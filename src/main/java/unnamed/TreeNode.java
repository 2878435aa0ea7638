/*
 * Maps remeasure, relayout and layer requests onto invalidateMeasure, invalidateLayout and
 * invalidateDraw; the static default forms act on a passed node, and neither forceRequest nor mask
 * changes what happens.
 */
package unnamed;

/**
 * The layout node under another of the names the lowered code gives it (see ix0).
 */
public class TreeNode extends UiNode {
    /**
     * Both constants hold LayoutNode's constructor slot, so either name gives the same value.
     */
    public static final ContentSlot3 CONSTRUCTOR = LayoutNode.CONSTRUCTOR;
    public static final ContentSlot3 factory = LayoutNode.CONSTRUCTOR;

    TreeNode() {
    }

    public static final void remeasureDefault(TreeNode node, boolean forceRequest, int mask) {
        node.invalidateMeasure();
    }

    public static final void relayoutDefault(TreeNode node, boolean forceRequest, int mask) {
        node.invalidateLayout();
    }

    public final void remeasure(boolean forceRequest) {
        invalidateMeasure();
    }

    public final void relayout(boolean forceRequest) {
        invalidateLayout();
    }

    public final void invalidateLayers() {
        invalidateDraw();
    }
}
