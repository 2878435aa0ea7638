/*
 * Walks modifier nodes that carry kind bit 16 (0x10) through their delegate chains, depth first.
 * matches only triggers observers along the way. canPass searches the nodes after the layout's
 * head for an observer whose matchesTarget holds, and records the hit depth. Both walks keep the
 * first marked delegate as the current node and push any further ones onto a stack that is created
 * on first need.
 */
package unnamed;

public final class NodeTraverser implements Interactor {
    // Notifies every observer node reachable through delegates; never reports a match.
    @Override
    public final boolean matches(BaseModifierNode rootNode) {
        // The stack stays null unless some node has two or more marked delegates, so a chain with
        // at most one marked delegate per node never allocates it.
        MutableVector subtreeStack = null;
        BaseModifierNode node2 = rootNode;
        while (true) {
            int count = 0;
            if (node2 == null) {
                return false;
            }
            if (node2 instanceof ObserverNode) {
                ((ObserverNode) node2).notifyObservers();
            } else if ((node2.kindSet & 0x10) != 0 && (node2 instanceof DelegatingNode)) {
                for (BaseModifierNode delegate = ((DelegatingNode) node2).delegate; delegate != null; delegate = delegate.child) {
                    if ((delegate.kindSet & 0x10) != 0) {
                        count++;
                        // The first marked delegate becomes the current node directly. From the
                        // second one on, that first delegate is pushed as well and node2 is
                        // cleared. Example: if delegates A, B and C are all marked, A is pushed
                        // when B is found, then B and C are pushed, and node2 is left null.
                        if (count == 1) {
                            node2 = delegate;
                        } else {
                            if (subtreeStack == null) {
                                subtreeStack = new MutableVector(new BaseModifierNode[16]);
                            }
                            if (node2 != null) {
                                subtreeStack.add(node2);
                                node2 = null;
                            }
                            subtreeStack.add(delegate);
                        }
                    }
                }
                // With exactly one marked delegate the walk descends at once. With none or
                // several, the next node comes from the stack, and a null node ends the walk at
                // the top of the loop.
                if (count == 1) {
                    continue;
                }
            }
            node2 = DirectionTables.pop(subtreeStack);
        }
    }

    @Override
    public final int priority() {
        return 16;
    }

    @Override
    public final void apply(FocusModifier focusModifier, long j, HitTestResult focusState, int i, boolean z) {
        // Forwards every argument unchanged to dispatchHit.
        focusModifier.dispatchHit(j, focusState, i, z);
    }

    @Override
    public final boolean canPass(HitTestResult focusState, FocusModifier modifier) {
        LayoutNode2 layoutNode = modifier.nodeCoordinator.layoutNode;
        layoutNode.getClass();
        // The search begins at the first kind-16 node in the layout's chain. If there is no head,
        // or the head is unattached, the method returns false without searching.
        BaseModifierNode head = layoutNode.headOf(NodeTraversal.kindMask(16));
        if (head != null && head.isAttached) {
            // Precondition: the node the scan starts from must be attached, otherwise
            // Preconditions.fail is called.
            if (!head.parent.isAttached) {
                Preconditions.fail("visitLocalDescendants called on an unattached node");
            }
            BaseModifierNode nearestAncestor = head.parent;
            // aggregateChildKindSet lets the whole scan be skipped when nothing further along the
            // chain carries bit 16.
            if ((nearestAncestor.aggregateChildKindSet & 16) != 0) {
                while (nearestAncestor != null) {
                    if ((nearestAncestor.kindSet & 16) != 0) {
                        BaseModifierNode delegate = nearestAncestor;
                        MutableVector subtreeStack = null;
                        while (delegate != null) {
                            if (delegate instanceof ObserverNode) {
                                if (((ObserverNode) delegate).matchesTarget()) {
                                    // On a hit, depth is set to the last index of hitPath (a path
                                    // of size 3 gives 2), and the search stops.
                                    focusState.depth = focusState.hitPath.size - 1;
                                    return true;
                                }
                            } else if ((delegate.kindSet & 16) != 0 && (delegate instanceof DelegatingNode)) {
                                int count = 0;
                                for (BaseModifierNode delegate2 = ((DelegatingNode) delegate).delegate; delegate2 != null; delegate2 = delegate2.child) {
                                    if ((delegate2.kindSet & 16) != 0) {
                                        count++;
                                        if (count == 1) {
                                            delegate = delegate2;
                                        } else {
                                            if (subtreeStack == null) {
                                                subtreeStack = new MutableVector(new BaseModifierNode[16]);
                                            }
                                            if (delegate != null) {
                                                subtreeStack.add(delegate);
                                                delegate = null;
                                            }
                                            subtreeStack.add(delegate2);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            delegate = DirectionTables.pop(subtreeStack);
                        }
                    }
                    // Advances along the chain through child links once the delegate walk of the
                    // current node is exhausted.
                    nearestAncestor = nearestAncestor.child;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean canEnter(FocusModifier modifier) {
        return true;
    }
}
