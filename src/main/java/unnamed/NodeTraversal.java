package unnamed;

/**
 * Walks modifier nodes and applies per-kind updates chosen by bit masks. It also derives each node
 * class's kind mask and caches it.
 */
public abstract class NodeTraversal {

    /**
     * A delegating node takes the mask bits present in its selfKindSet and passes only the remaining bits
     * to its children, so no bit is applied twice on one path. A leaf keeps only the bits in its
     * own kindSet. Example: mask -1 and selfKindSet 6 apply 6 to the branch and ~6 to each
     * child.
     */
    public static final void visitWithMask(BaseModifierNode node, int mask, int phase) {
        if (node instanceof DelegatingNode) {
            DelegatingNode branchNode = (DelegatingNode) node;
            int aggregate = branchNode.selfKindSet;
            applyNodeChanges(node, mask & aggregate, phase);
            int childMask = ~aggregate & mask;
            BaseModifierNode child = branchNode.delegate;
            while (child != null) {
                visitWithMask(child, childMask, phase);
                child = child.child;
            }
            return;
        }
        applyNodeChanges(node, node.kindSet & mask, phase);
    }

    /**
     * Maps a node class to its computed kind mask, so getNodeKind runs the instanceof chain once
     * per class.
     */
    public static final KindCache kindCache = new KindCache();

    /**
     * What a node of the kinds in mask needs when it is updated (phase 0, only nodes that report
     * shouldAutoInvalidate), inserted (1) or removed (2): a layout or parent-data node has its
     * layout measured again, a draw node has it drawn again. The first commit's version, over
     * focus, semantics and positioned-callback state the tree does not keep, is in
     * NodeTraversalRest.
     */
    public static void applyNodeChanges(BaseModifierNode node, int mask, int phase) {
        if (phase != 0 || node.shouldAutoInvalidate()) {
            if (!(node.coordinator instanceof NodeCoordinator)) {
                // Not in a tree yet: the insert will measure and draw it.
                return;
            }
            LayoutNode layoutNode = ((NodeCoordinator) node.coordinator).layoutNode;
            if (((mask & 2) != 0 && (node instanceof LayoutMeasureNode)) || ((mask & 64) != 0 && (node instanceof ContinuationCreator))) {
                layoutNode.invalidateMeasure();
            }
            if ((mask & 4) != 0 && (node instanceof ValueListener)) {
                layoutNode.invalidateDraw();
            }
        }
    }

    /**
     * A nonzero kindSet is returned as stored. Otherwise the mask comes only from instanceof
     * checks over the tree's node interfaces, so it depends on the class alone and can be cached
     * per class.
     */
    public static int getNodeKind(BaseModifierNode node) {
        if (node.kindSet != 0) {
            return node.kindSet;
        }
        Class nodeClass = node.getClass();
        KindCache cache = NodeTraversal.kindCache;
        int index = cache.indexOf(nodeClass);
        if (index >= 0) {
            return cache.values[index];
        }
        int kind = 1;
        if (node instanceof LayoutMeasureNode) {
            kind = 1 | 2;
        }
        if (node instanceof ValueListener) {
            kind |= 4;
        }
        if (node instanceof PointerInputModifierNode) {
            kind |= 16;
        }
        if (node instanceof ContinuationCreator) {
            kind |= 64;
        }
        if (node instanceof LayoutListener) {
            // 4194432 is 4194304 | 128, so a LayoutListener gets both bits and a FrameListener
            // gets only 128.
            kind |= 4194432;
        } else if (node instanceof FrameListener) {
            kind |= 128;
        }
        if (node instanceof KeyInputNode) {
            kind |= 256;
        }
        if (node instanceof FocusNode) {
            kind |= 1024 | 1048576;
        }
        if (node instanceof ValueSupplier) {
            kind |= 262144;
        }
        cache.put(kind, nodeClass);
        return kind;
    }

    /**
     * ORs the delegating node's selfKindSet with the kinds of every descendant, recursing through nested
     * branches.
     */
    public static final int aggregateChildKinds(BaseModifierNode node) {
        if (node instanceof DelegatingNode) {
            DelegatingNode branchNode = (DelegatingNode) node;
            int kinds = branchNode.selfKindSet;
            BaseModifierNode child = branchNode.delegate;
            while (child != null) {
                kinds |= aggregateChildKinds(child);
                child = child.child;
            }
            return kinds;
        }
        return getNodeKind(node);
    }

    public static final boolean hasInvalidationKind(int kind) {
        // True when either bit is set. The non-short-circuit | evaluates both tests, which have no
        // side effects.
        return ((kind & 128) != 0) | ((kind & 4194304) != 0);
    }
}
