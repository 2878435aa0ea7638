/*
 * Layout modifier node that sets hasPlaced once it is attached to a coordinator; until then
 * resolveCachedLayer returns null. runSuspended awaits a LayoutSuspendBlock built from the node,
 * layout node and coordinates, and returns either the suspension marker or xk2.a.
 */
package unnamed;

public final class LazyLayoutNode extends BaseModifierNode implements TransparencyAware, LayoutListener {
    public Host measureCache;
    public boolean hasPlaced;

    public static final Bounds2 resolveCachedLayer(LazyLayoutNode lazyLayoutNode, LayoutNode2 currentNode, LayoutCoords coordinates) {
        if (!lazyLayoutNode.isAttached || !lazyLayoutNode.hasPlaced) {
            return null;
        }
        LayoutNode2 layoutNode = DirectionTables.layoutNodeOf(lazyLayoutNode);
        // Each null return stops early: a detached current coordinator or missing bounds;
        // otherwise the bounds are clipped to the position of this node's coordinator for
        // currentNode.
        if (!currentNode.getNodeCoordinator().isAttached) {
            currentNode = null;
        }
        if (currentNode == null) {
            return null;
        }
        Bounds2 bounds = (Bounds2) coordinates.getBounds();
        if (bounds == null) {
            return null;
        }
        return bounds.clipTo(layoutNode.coordinatorFor(currentNode, false).getPosition());
    }

    @Override // unnamed.TransparencyAware
    public final boolean isTransparent() {
        return false;
    }

    @Override // unnamed.LayoutListener
    public final Object runSuspended(LayoutNode2 layoutNode, LayoutCoords coordinates, ContinuationBase continuationBase) {
        SwitchRunnable switchRunnable = new SwitchRunnable(this, layoutNode, coordinates, (byte) 7);
        Object objAwaitBlock = DirectionTables.awaitBlock(new LayoutSuspendBlock(this, layoutNode, coordinates, switchRunnable, null), continuationBase);
        // Following the coroutine convention, COROUTINE_SUSPENDED is passed back unchanged and any
        // finished result is replaced by xk2.a.
        if (objAwaitBlock != CoroutineSingletons.COROUTINE_SUSPENDED) {
            return xk2.a;
        }
        return objAwaitBlock;
    }

    @Override // unnamed.LayoutListener
    public final void onNodeAttached(NodeCoordinates nodeCoordinator) {
        this.hasPlaced = true;
    }
}
