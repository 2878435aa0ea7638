package unnamed;

/**
 * Static helpers under the name their callers use. The two below walk the modifier chains of a
 * subtree with an explicit stack (FocusRequester's search for a focus target).
 */
public abstract class ProfileUtils {

    /**
     * Pushes onto stack the first chain node of each child of node's layout node; a child whose
     * chain is empty has its own children pushed in its place, so no part of the subtree is lost.
     */
    public static void visitChildNodes(MutableVector stack, BaseModifierNode node) {
        if (!(node.coordinator instanceof NodeCoordinator)) {
            return;
        }
        pushChildHeads(stack, ((NodeCoordinator) node.coordinator).layoutNode);
    }

    private static void pushChildHeads(MutableVector stack, LayoutNode layoutNode) {
        for (LayoutNode child : layoutNode.getChildren()) {
            BaseModifierNode head = null;
            // The chain's first node sits first in the outermost coordinator that holds any.
            for (NodeCoordinator c = child.outerCoordinator; c != null && head == null; c = c.wrapped) {
                if (!c.drawNodes.isEmpty()) {
                    head = c.drawNodes.get(0);
                }
            }
            if (head != null) {
                stack.add(head);
            } else {
                pushChildHeads(stack, child);
            }
        }
    }

    /** The node last pushed onto stack, taken off it; null once stack is empty or absent. */
    public static BaseModifierNode getLastLayoutNode(MutableVector stack) {
        return DirectionTables.pop(stack);
    }

    /** modifier with its content drawn at alpha (PageUiKt.alpha). */
    public static final Modifier applyAlpha(UiModifier modifier, float alpha) {
        return PageUiKt.alpha(modifier, alpha);
    }
}
