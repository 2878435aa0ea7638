package unnamed;

/**
 * Holds the node an indication built for its interaction source as its delegate.
 */
public final class ResolverNode extends DelegatingNode {
    public BaseModifierNode indicationNode;

    public ResolverNode(Node2 indicationNode) {
        this.indicationNode = delegate(indicationNode.getNode());
    }

    /** The source or the indication changed: the old indication node goes, the new one comes. */
    public final void replace(Node2 indicationNode) {
        undelegate(this.indicationNode);
        this.indicationNode = delegate(indicationNode.getNode());
    }
}
