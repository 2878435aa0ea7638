/*
 * Adjusts window insets for a layout node. Plain insets go straight to the owner's adjustInsets.
 * Animation bounds are shrunk by the gap between the node's inner wrapper and the root's edges,
 * but only while that wrapper's node is attached; otherwise they pass through unchanged.
 */
package unnamed;

import java.util.List;

/**
 * Insets callback of a layout node: shrinks the insets an animation reports by how far the node
 * sits inside the root. Named apart from LayoutModifier, which the draw nodes implement.
 */
public final class NodeInsetsCallback extends ModifierBase {
    public final NodeOwner2 owner;
    public NodeInsetsCallback(NodeOwner2 owner) { super(1); this.owner = owner; }

    @Override
    public final WindowInsetsCompat modifyInsets(WindowInsetsCompat windowInsets, List list) {
        return owner.adjustInsets(windowInsets);
    }

    @Override
    public final InsetsBounds modifyPair(WindowInsetsAnimationCompat animation, InsetsBounds bounds) {
        NodeWrapper root = owner.layoutNode.nodes.inner;
        // Shrinks both bounds by how far this node sits inside the root on each side.
        if (root.node.attached) {
            // The rounded root-space top-left packs x in the high 32 bits and y in the low 32;
            // negatives clamp to zero so bounds never grow.
            long topLeft = Offsets.roundPair(root.toRootPosition(0L));
            int startWindowInsetLeft = (int) (topLeft >> 32);
            if (startWindowInsetLeft < 0) startWindowInsetLeft = 0;
            int startWindowInsetTop = (int) (topLeft & 0xFFFFFFFFL);
            if (startWindowInsetTop < 0) startWindowInsetTop = 0;
            long packedSize = Coordinates.findRoot(root).packedSize();
            int width = (int) (packedSize >> 32);
            int height = (int) (packedSize & 0xFFFFFFFF);
            float psiLeft = (float) (int) (root.size >> 32);
            float psiTop = (float) (int) (root.size & 0xFFFFFFFF);
            // Maps the wrapper's bottom-right corner to root space; for a root of 1080x1920 and a
            // node at (0,100) sized 1080x1700, the insets come out as left 0, top 100, right 0 and
            // bottom 120.
            long point = Offsets.roundPair(root.toRootPosition((long) Float.floatToRawIntBits(psiLeft) << 32 | Float.floatToRawIntBits(psiTop) & 0xFFFFFFFFL));
            int endWindowInsetRight = width - (int) (point >> 32);
            if (endWindowInsetRight < 0) endWindowInsetRight = 0;
            int endWindowInsetBottom = height - (int) (point & 0xFFFFFFFF);
            if (endWindowInsetBottom < 0) endWindowInsetBottom = 0;
            // When all four are zero, the original bounds object is returned and no new inset sets
            // are built.
            if (startWindowInsetLeft != 0 || startWindowInsetTop != 0 || endWindowInsetRight != 0 || endWindowInsetBottom != 0) {
                InsetsSet newLowerBound = InsetsUtil.inset((InsetsSet) bounds.lowerBound, startWindowInsetLeft, startWindowInsetTop, endWindowInsetRight, endWindowInsetBottom);
                InsetsSet newUpperBound = InsetsUtil.inset((InsetsSet) bounds.upperBound, startWindowInsetLeft, startWindowInsetTop, endWindowInsetRight, endWindowInsetBottom);
                return new InsetsBounds(newLowerBound, newUpperBound, (byte) 3);
            }
        }
        return bounds;
    }
}
