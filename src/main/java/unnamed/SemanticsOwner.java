package unnamed;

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
}
