package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The semantics tree of an owner view. Each layout node stands for its semantics node, under its
 * semanticsId, so the tree is the layout tree from the root node down.
 */
public final class SemanticsOwner {
    public final LayoutNode root;

    public SemanticsOwner(LayoutNode root) {
        this.root = root;
    }

    public final LayoutNode rootNode() {
        return this.root;
    }

    /** The ids of node and of every node below it. */
    public static IntSet collectIds(LayoutNode node, IntSet into) {
        into.add(node.semanticsId);
        for (LayoutNode child : node.children) {
            collectIds(child, into);
        }
        return into;
    }

    // What applyOwn reports about a layout's semantics nodes.
    private static final int MERGES = 1;
    private static final int CLEARS = 2;

    /**
     * The semantics of one layout: what the semantics nodes of its modifier chain (and the nodes
     * they delegate to) write, outermost first. When one of them merges its descendants (a button
     * with its label), the layouts below add the properties it has not set itself, unless one of
     * its nodes clears them.
     */
    public static SemanticsConfig config(LayoutNode node) {
        SemanticsConfig config = new SemanticsConfig();
        if (applyOwn(node, config) == MERGES) {
            mergeDescendants(node, config);
        }
        return config;
    }

    private static int applyOwn(LayoutNode node, SemanticsConfig config) {
        int flags = 0;
        for (NodeCoordinator c = node.outerCoordinator; c != null; c = c.wrapped) {
            for (BaseModifierNode chainNode : c.nodesWithDelegates()) {
                if (chainNode instanceof StateListener) {
                    StateListener listener = (StateListener) chainNode;
                    listener.applySemantics(config);
                    if (listener.shouldMergeDescendants()) {
                        flags |= MERGES;
                    }
                    if (listener.shouldClearDescendantSemantics()) {
                        flags |= CLEARS;
                    }
                }
            }
        }
        return flags;
    }

    private static void mergeDescendants(LayoutNode node, SemanticsConfig into) {
        for (LayoutNode child : node.children) {
            SemanticsConfig own = new SemanticsConfig();
            int flags = applyOwn(child, own);
            // A descendant that merges its own descendants stays a node of its own (a button in a card).
            if ((flags & MERGES) != 0) {
                continue;
            }
            for (Map.Entry<String, Object> entry : own.properties.entrySet()) {
                into.properties.putIfAbsent(entry.getKey(), entry.getValue());
            }
            if ((flags & CLEARS) == 0) {
                mergeDescendants(child, into);
            }
        }
    }

    /** The layouts at or below node whose semantics hold value under name, in tree order. */
    public static List<LayoutNode> find(LayoutNode node, String name, Object value, List<LayoutNode> into) {
        if (value.equals(config(node).get(name))) {
            into.add(node);
        }
        for (LayoutNode child : node.children) {
            find(child, name, value, into);
        }
        return into;
    }

    /** The layouts of this tree whose semantics hold value under name (SemanticsConfig's names). */
    public final List<LayoutNode> find(String name, Object value) {
        return find(this.root, name, value, new ArrayList<>());
    }
}
