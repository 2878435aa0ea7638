package unnamed;

/**
 * The layout node under another of the names the lowered code gives it (see ix0).
 */
public class FocusModifier extends LayoutNode {
    public static final ContentSlot3 FACTORY = LayoutNode.CONSTRUCTOR;
    public static final ContentSlot3 NODE_FACTORY = LayoutNode.CONSTRUCTOR;
    public static final ContentSlot3 nodeFactory = LayoutNode.CONSTRUCTOR;
    public static final ContentSlot3 CONSTRUCTOR = LayoutNode.CONSTRUCTOR;
    public static final ContentSlot3 factory = LayoutNode.CONSTRUCTOR;

    FocusModifier() {
    }

    /** Whether the node is in a tree with an owner; observers act only on such nodes. */
    public final boolean isEnabled() {
        return isAttached();
    }

    // A read state that changed affects the node's measure, or only its placement.
    public static final void updateFocusFromInput(FocusModifier node, boolean forceRequest, int mask) {
        node.invalidateMeasure();
    }

    public static final void reconcileFocus(FocusModifier node, boolean forceRequest, int mask) {
        node.invalidateLayout();
    }
}
