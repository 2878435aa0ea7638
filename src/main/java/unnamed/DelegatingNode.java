package unnamed;

/**
 * A node that hands parts of its work to other nodes. The delegates hang off delegate, linked
 * through their child field, newest first; each delegate's node field points back at this node,
 * so the chain sees one node whose kinds are its own (selfKindSet) plus those of its delegates.
 */
public abstract class DelegatingNode extends BaseModifierNode {
    public final int selfKindSet = NodeTraversal.getNodeKind(this);
    public BaseModifierNode delegate;

    {
        // The node's own kinds until it delegates; the chain reads them before any delegate.
        this.kindSet = this.selfKindSet;
    }

    @Override
    public void addSelfAndDelegates(java.util.List<BaseModifierNode> nodes) {
        super.addSelfAndDelegates(nodes);
        for (BaseModifierNode node = this.delegate; node != null; node = node.child) {
            node.addSelfAndDelegates(nodes);
        }
    }

    @Override
    public void updateCoordinator(NodeCoordinates coordinator) {
        super.updateCoordinator(coordinator);
        for (BaseModifierNode node = this.delegate; node != null; node = node.child) {
            node.updateCoordinator(coordinator);
        }
    }

    /**
     * Adds delegateNode as a delegate of this node and returns it; an attached node attaches the
     * delegate at once.
     */
    public final BaseModifierNode delegate(BaseModifierNode delegateNode) {
        BaseModifierNode delegateNodeNode = delegateNode.node;
        if (delegateNodeNode != delegateNode) {
            // Delegating again to one of this node's own delegates changes nothing.
            if (delegateNodeNode == this.node && delegateNode.parent == this) {
                return delegateNode;
            }
            throw new IllegalStateException("Cannot delegate to an already delegated node");
        }
        if (delegateNodeNode.isAttached) {
            throw new IllegalStateException("Cannot delegate to an already attached node");
        }
        delegateNode.node = this.node;
        int delegateKindSet = NodeTraversal.aggregateChildKinds(delegateNode);
        delegateNode.kindSet = delegateKindSet;
        delegateNode.child = this.delegate;
        this.delegate = delegateNode;
        delegateNode.parent = this;
        updateNodeKindSet(this.kindSet | delegateKindSet);
        if (this.isAttached) {
            delegateNode.updateCoordinator(this.coordinator);
            delegateNode.markAsAttached();
            delegateNode.runAttachLifecycle();
            NodeTraversal.visitWithMask(delegateNode, -1, 1);
        }
        return delegateNode;
    }

    /**
     * Removes instance from the delegates, detaching it first when this node is attached.
     */
    public final void undelegate(BaseModifierNode instance) {
        BaseModifierNode previous = null;
        for (BaseModifierNode node = this.delegate; node != null; node = node.child) {
            if (node == instance) {
                if (node.isAttached) {
                    NodeTraversal.visitWithMask(node, -1, 2);
                    node.runDetachLifecycle();
                    node.markAsDetached();
                }
                node.node = node;
                node.parent = null;
                if (previous == null) {
                    this.delegate = node.child;
                } else {
                    previous.child = node.child;
                }
                node.child = null;
                int kinds = this.selfKindSet;
                for (BaseModifierNode rest = this.delegate; rest != null; rest = rest.child) {
                    kinds |= rest.kindSet;
                }
                updateNodeKindSet(kinds);
                return;
            }
            previous = node;
        }
        throw new IllegalStateException("Could not find delegate: " + instance);
    }

    // Sets the kinds of this node and of the chain nodes before it, whose aggregates include it.
    private void updateNodeKindSet(int newKindSet) {
        this.kindSet = newKindSet;
        if (this.node != this) {
            if (this.parent instanceof DelegatingNode) {
                DelegatingNode owner = (DelegatingNode) this.parent;
                int kinds = owner.selfKindSet;
                for (BaseModifierNode rest = owner.delegate; rest != null; rest = rest.child) {
                    kinds |= rest.kindSet;
                }
                owner.updateNodeKindSet(kinds);
            }
            return;
        }
        int aggregate = newKindSet;
        BaseModifierNode next = this.child;
        if (next != null) {
            aggregate |= next.aggregateChildKindSet;
        }
        this.aggregateChildKindSet = aggregate;
        for (BaseModifierNode node = this.parent; node != null; node = node.parent) {
            aggregate |= node.kindSet;
            node.aggregateChildKindSet = aggregate;
        }
    }

    @Override
    public void markAsAttached() {
        super.markAsAttached();
        for (BaseModifierNode node = this.delegate; node != null; node = node.child) {
            node.updateCoordinator(this.coordinator);
            if (!node.isAttached) {
                node.markAsAttached();
            }
        }
    }

    @Override
    public void runAttachLifecycle() {
        for (BaseModifierNode node = this.delegate; node != null; node = node.child) {
            node.runAttachLifecycle();
        }
        super.runAttachLifecycle();
    }

    @Override
    public void runDetachLifecycle() {
        super.runDetachLifecycle();
        for (BaseModifierNode node = this.delegate; node != null; node = node.child) {
            node.runDetachLifecycle();
        }
    }

    @Override
    public void markAsDetached() {
        for (BaseModifierNode node = this.delegate; node != null; node = node.child) {
            node.markAsDetached();
        }
        super.markAsDetached();
    }

    @Override
    public void reset() {
        super.reset();
        for (BaseModifierNode node = this.delegate; node != null; node = node.child) {
            node.reset();
        }
    }
}
