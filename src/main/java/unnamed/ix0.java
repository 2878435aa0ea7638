package unnamed;

/**
 * The class every layout node is made as. The lowered code names the layout node in several ways
 * (LayoutNode, FocusModifier, UiNode, TreeNode, ix0), each a class of this chain; a node made as
 * the last of them passes for any, so every cast and parameter of the callers holds.
 */
public final class ix0 extends TreeNode {
    public static final ContentSlot3 X = LayoutNode.CONSTRUCTOR;
}
