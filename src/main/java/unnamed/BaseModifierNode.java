package unnamed;

/**
 * One node of a layout node's modifier chain. The chain is doubly linked through parent and
 * child; kindSet holds the kinds this node is (layout, draw, pointer input ... one bit each) and
 * aggregateChildKindSet the kinds of this node and every node after it, so a walk can skip the
 * rest of the chain when no node there has the wanted kind.
 *
 * Attach runs in two steps so that a whole chain is marked attached before any onAttach runs,
 * and detach likewise.
 */
public abstract class BaseModifierNode implements Node2 {
    /** The node that stands for this one in the chain: itself, or the node it is delegated to. */
    public BaseModifierNode node = this;
    public int kindSet;
    public int aggregateChildKindSet;
    public BaseModifierNode parent;
    public BaseModifierNode child;
    public NodeCoordinates coordinator;
    public boolean isAttached;
    public boolean insertedNodeAwaitingAttachForInvalidation;
    public boolean updatedNodeAwaitingAttachForInvalidation;
    private boolean onAttachRunExpected;
    private boolean onDetachRunExpected;
    private CoroutineScope coroutineScope;

    @Override
    public final BaseModifierNode getNode() {
        return this.node;
    }

    /**
     * Whether an update of this node's element invalidates it as a whole; nodes that invalidate
     * only what changed return false.
     */
    public boolean shouldAutoInvalidate() {
        return true;
    }

    /**
     * Adds this node to nodes; a node that delegates adds the nodes it delegates to after itself,
     * so the draw and input passes reach them as well.
     */
    public void addSelfAndDelegates(java.util.List<BaseModifierNode> nodes) {
        nodes.add(this);
    }

    public void updateCoordinator(NodeCoordinates coordinator) {
        this.coordinator = coordinator;
    }

    public void markAsAttached() {
        if (this.isAttached) {
            throw new IllegalStateException("node attached multiple times");
        }
        if (this.coordinator == null) {
            throw new IllegalStateException("attach invoked on a node without a coordinator");
        }
        this.isAttached = true;
        this.onAttachRunExpected = true;
    }

    public void runAttachLifecycle() {
        if (!this.isAttached) {
            throw new IllegalStateException("Must run markAsAttached() prior to runAttachLifecycle");
        }
        if (!this.onAttachRunExpected) {
            throw new IllegalStateException("Must run runAttachLifecycle() only once after markAsAttached()");
        }
        this.onAttachRunExpected = false;
        onAttach();
        this.onDetachRunExpected = true;
    }

    public void runDetachLifecycle() {
        if (!this.isAttached) {
            throw new IllegalStateException("node detached multiple times");
        }
        if (this.onAttachRunExpected) {
            throw new IllegalStateException("Must run runAttachLifecycle() before runDetachLifecycle()");
        }
        if (!this.onDetachRunExpected) {
            throw new IllegalStateException("Must run runDetachLifecycle() once after runAttachLifecycle() and before markAsDetached()");
        }
        this.onDetachRunExpected = false;
        onDetach();
    }

    public void markAsDetached() {
        if (!this.isAttached) {
            throw new IllegalStateException("Cannot detach a node that is not attached");
        }
        if (this.onAttachRunExpected || this.onDetachRunExpected) {
            throw new IllegalStateException("Must run runDetachLifecycle() before markAsDetached()");
        }
        this.isAttached = false;
        // What the node started ends with it.
        if (this.coroutineScope != null) {
            CoroutineUtils.cancel(this.coroutineScope, new java.util.concurrent.CancellationException("The Modifier.Node was detached"));
            this.coroutineScope = null;
        }
    }

    /**
     * The scope the node's coroutines run in, on the main thread; made on first use and cancelled
     * when the node is detached.
     */
    public final CoroutineScope getCoroutineScope() {
        if (this.coroutineScope == null) {
            this.coroutineScope = CoroutineBuilders.scopeOf(Recomposer.getMain().effectCoroutineContext);
        }
        return this.coroutineScope;
    }

    /** getCoroutineScope under the shorter name some nodes use. */
    public final CoroutineScope getScope() {
        return getCoroutineScope();
    }

    /**
     * Called when the node is reused for other content; the node stays attached.
     */
    public void reset() {
        if (!this.isAttached) {
            throw new IllegalStateException("reset() called on an unattached node");
        }
        onReset();
    }

    // The three hooks below do nothing by default: a node overrides those it needs.
    public void onAttach() {
    }

    public void onDetach() {
    }

    public void onReset() {
    }
}
