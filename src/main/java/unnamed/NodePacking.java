package unnamed;

/**
 * The layout of a node's flag word in BufferWriter's node tree: bits 50-59 hold the span, the
 * number of entries from a node to its last child, which is capped at marker. A span at the cap
 * means the true extent is unknown and a scan runs to the end of the tree.
 */
public final class NodePacking {
    public static final int marker = 1023;

    private NodePacking() {
    }
}
