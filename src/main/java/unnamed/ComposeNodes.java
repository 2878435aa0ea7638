package unnamed;

/**
 * The layout node's companion under the names the lowered kits read (a null check) before they
 * emit a node: the companion stands for the node constructor the composer is then given.
 */
public final class ComposeNodes {
    public static final ContentSlot3 Companion = LayoutNode.CONSTRUCTOR;
    public static final ContentSlot3 companion = Companion;

    private ComposeNodes() {
    }
}
