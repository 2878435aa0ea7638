/*
 * Runs one of three layout steps for a MeasureDelegate's node, chosen by the mode when invoke() is
 * called. Mode 0 measures the outer layer, mode 1 lays out the node's children, and any other mode
 * places the outer layer at the stored position and z-index. The child pass resets each child's
 * place order and flags, lets the measure result place the children, then compares new place
 * orders with the saved ones to report z-order changes and mark unplaced children. All state it
 * reads and writes lives on the delegate, its layout state and the children's delegates.
 */
package unnamed;

public final class LayoutPlacer implements ContentSlot3 {
    public final byte mode;
    public final MeasureDelegate node;

    public LayoutPlacer(MeasureDelegate measureDelegate, byte b) {
        this.mode = b;
        this.node = measureDelegate;
    }

    @Override // ContentSlot3
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        byte b = this.mode;
        MeasureDelegate delegate = this.node;
        switch (b) {
            // Measures the outer layer with the constraints stored on the delegate.
            case 0:
                delegate.layoutState.outerLayer().measure(delegate.constraints);
                return unit;
            case 1:
                NodeLayoutState state = delegate.layoutState;
                // Resets the parent's next place order counter to 0 before any child is placed in
                // this pass.
                state.nextChildPlaceOrder = 0;
                // children that were placing for alignment before the children are placed
                NodeSet alignmentNodes = null;
                TreeNode parent = state.node;
                NodeVector children = parent.childVector();
                Object[] content = children.content;
                int count = children.size;
                // Saves each child's place order into previousPlaceOrder, then sets it to
                // Integer.MAX_VALUE and clears placedByParent, so the comparison after
                // placeChildren can tell which children were placed again. Children used in a
                // layout block drop back to NotUsed.
                for (int i2 = 0; i2 < count; i2++) {
                    MeasureDelegate childDelegate = ((TreeNode) content[i2]).layoutState.measureDelegate;
                    childDelegate.previousPlaceOrder = childDelegate.placeOrder;
                    childDelegate.placeOrder = Integer.MAX_VALUE;
                    childDelegate.placedByParent = false;
                    if (childDelegate.usage == UsageKind.InLayoutBlock) {
                        childDelegate.usage = UsageKind.NotUsed;
                    }
                }
                NodeVector children2 = parent.childVector();
                Object[] content2 = children2.content;
                int count2 = children2.size;
                // Alignment usage is cleared here and copied into previousUsedDuringLayout at the
                // end of the pass.
                for (int i4 = 0; i4 < count2; i4++) {
                    ((TreeNode) content2[i4]).layoutState.measureDelegate.alignmentState.usedDuringLayout = false;
                }
                VectorListView childList = (VectorListView) parent.childList();
                int size = ((NodeVector) childList.vector).size;
                // Records which children already had placingForAlignment set, allocating the set
                // only when one is found, then gives every child the parent inner layer's flag for
                // the duration of placeChildren.
                for (int i6 = 0; i6 < size; i6++) {
                    TreeNode child = (TreeNode) childList.get(i6);
                    if (child.layers.inner.placingForAlignment) {
                        if (alignmentNodes == null) {
                            alignmentNodes = new NodeSet();
                        }
                        alignmentNodes.add(child);
                    }
                    child.layers.inner.placingForAlignment = delegate.innerLayer().placingForAlignment;
                }
                // Child placement must run between the flag setup above and the restore below.
                delegate.innerLayer().measureResult().placeChildren();
                VectorListView childList2 = (VectorListView) parent.childList();
                int size2 = ((NodeVector) childList2.vector).size;
                // Restores each child's own flag: true only for children recorded in
                // alignmentNodes, false for all others, including every child when the set was
                // never allocated.
                for (int i8 = 0; i8 < size2; i8++) {
                    TreeNode child2 = (TreeNode) childList2.get(i8);
                    boolean z = false;
                    if (alignmentNodes != null && alignmentNodes.contains(child2)) {
                        z = true;
                    }
                    child2.layers.inner.placingForAlignment = z;
                }
                NodeVector children3 = parent.childVector();
                Object[] content3 = children3.content;
                int count3 = children3.size;
                for (int i10 = 0; i10 < count3; i10++) {
                    TreeNode child3 = (TreeNode) content3[i10];
                    NodeLayoutState childState = child3.layoutState;
                    // Example: a child saved with previousPlaceOrder 2 whose place order is now 0
                    // has moved, so the parent reports a z-order change and invalidates its layer;
                    // a child whose order stayed 2 causes neither call.
                    if (childState.measureDelegate.previousPlaceOrder != child3.placeOrder()) {
                        parent.onZOrderChanged();
                        parent.invalidateLayer();
                        // A place order of Integer.MAX_VALUE, the value set before placeChildren,
                        // is treated as not placed this pass; the lookahead state is also marked
                        // not placed when the child is detached from lookahead or inside a
                        // lookahead scope, and getClass() throws NullPointerException if that
                        // state is null.
                        if (child3.placeOrder() == Integer.MAX_VALUE) {
                            if (childState.detachedFromLookahead || NodeQueries.isInLookaheadScope(child3)) {
                                LookaheadPassState lookaheadState = childState.lookaheadState;
                                lookaheadState.getClass();
                                lookaheadState.markNotPlaced(false);
                            }
                            childState.measureDelegate.markSubtreeNotPlaced();
                        }
                    }
                }
                NodeVector children4 = parent.childVector();
                Object[] content4 = children4.content;
                int count4 = children4.size;
                // Runs after placement so previousUsedDuringLayout records the alignment usage set
                // during this pass.
                for (int i12 = 0; i12 < count4; i12++) {
                    AlignmentState alignmentState = ((TreeNode) content4[i12]).layoutState.measureDelegate.alignmentState;
                    alignmentState.previousUsedDuringLayout = alignmentState.usedDuringLayout;
                }
                return unit;
            default:
                NodeLayoutState state3 = delegate.layoutState;
                LayerCoordinator parentLayer = state3.outerLayer().parentLayer;
                // Uses the parent layer's placement scope when the outer layer has a parent layer,
                // otherwise the scope from the node's owner.
                PlacingContext placementScope = parentLayer != null ? parentLayer.placementScope : OwnerLookup.requireOwner(state3.node).getPlacementScope();
                Command layerBlock = delegate.layerBlock;
                // Both branches begin placement of the outer layer, then place it at lastPosition
                // plus its apparentOffset with lastZIndex; only the last argument differs, the
                // layer block or null.
                if (layerBlock == null) {
                    PlaceableLayer layer = state3.outerLayer();
                    long position = delegate.lastPosition;
                    float zIndex = delegate.lastZIndex;
                    placementScope.beginPlacement(layer);
                    layer.placeAt(OffsetMath.plus(position, layer.apparentOffset), zIndex, null);
                } else {
                    PlaceableLayer layer2 = state3.outerLayer();
                    long position2 = delegate.lastPosition;
                    float zIndex2 = delegate.lastZIndex;
                    placementScope.beginPlacement(layer2);
                    layer2.placeAt(OffsetMath.plus(position2, layer2.apparentOffset), zIndex2, layerBlock);
                }
                return unit;
        }
    }
}
