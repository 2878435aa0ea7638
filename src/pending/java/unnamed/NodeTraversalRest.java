package unnamed;

/**
 * The first commit's NodeTraversal members that name node kinds and node state the build has no
 * classes for (a focus manager, positioned-callback counts, semantics and parent-data flags, the
 * element kinds); NodeTraversal holds the versions over the build's node interfaces. They stay
 * here unchanged until those classes exist.
 */
public abstract class NodeTraversalRest extends NodeTraversal {

    /**
     * Maps a node class to its computed kind mask, so getNodeKind runs the instanceof chain once
     * per class.
     */
    public static final KindCache kindCache;

    static {
        // Reading the shared cache makes sure its holder is initialized first.
        KindCache sharedCache = KindCaches.DEFAULT;
        kindCache = new KindCache();
    }


    /**
     * Phase 0 acts only on nodes that report shouldAutoInvalidate, while phases 1 and 2 always act.
     * Phase 2 skips the 128 and 4194304 steps and is the only phase that calls notifyRemoved.
     */
    public static final void applyNodeChanges(BaseModifierNode node, int mask, int phase) {
        if (phase != 0 || node.shouldAutoInvalidate()) {
            if ((mask & 2) != 0 && (node instanceof ComposeNode)) {
                Header.markDirty((ComposeNode) node);
                if (phase == 2) {
                    DirectionTables.requireCoordinator(node, 2).invalidate();
                }
            }
            if ((mask & 128) != 0 && phase != 2) {
                DirectionTables.focusModifierOf(node).refresh();
            }
            if ((4194304 & mask) != 0 && phase != 2) {
                DirectionTables.focusModifierOf(node).setPending(false);
            }
            if ((mask & 256) != 0 && (node instanceof KeyInputNode)) {
                // Phase 1 adds one to the count and phase 2 takes one away. Phase 0 leaves the
                // count unchanged.
                if (phase == 1) {
                    ModifierFocus added = DirectionTables.focusModifierOf(node);
                    added.setCount(added.count + 1);
                } else if (phase == 2) {
                    ModifierFocus removed = DirectionTables.focusModifierOf(node);
                    removed.setCount(removed.count - 1);
                }
                if (phase != 2) {
                    ModifierFocus modifierFocus = DirectionTables.focusModifierOf(node);
                    if (modifierFocus.count != 0 && !modifierFocus.isDetached() && !modifierFocus.isRemoved() && !modifierFocus.pending) {
                        AndroidComposeView owner = LayoutNodeUtils.requireOwner(modifierFocus);
                        AnimationEndResult animationEndResult = owner.layerHolder.layer;
                        // Only a positive count queues the focus. Setting pending keeps it from
                        // being queued again until pending is cleared. The focus target is reset
                        // for any nonzero count.
                        if (modifierFocus.count > 0) {
                            ((MutableVector) animationEndResult.items).add(modifierFocus);
                            modifierFocus.pending = true;
                        }
                        owner.setFocusTarget(null);
                    }
                }
            }
            if ((mask & 4) != 0 && (node instanceof ValueListener)) {
                Registry.registerListener((ValueListener) node);
            }
            if ((mask & 8) != 0 && (node instanceof DirtyMarkerNode)) {
                DirectionTables.focusModifierOf(node).dirty = true;
            }
            if ((mask & 64) != 0 && (node instanceof ContinuationCreator)) {
                FocusStateHolder focusState = DirectionTables.focusModifierOf((ContinuationCreator) node).focusState;
                focusState.owner.pending = true;
                FocusRequestState focusRequestState = focusState.activeRequest;
                if (focusRequestState != null) {
                    focusRequestState.cancelled = true;
                }
            }
            if ((mask & 2048) != 0 && (node instanceof AncestorNode)) {
                AncestorNode ancestorNode = (AncestorNode) node;
                // The search result is static, so it is cleared first to keep an earlier call's
                // result from being read.
                AncestorSearch.result = null;
                ancestorNode.visitChildren(AncestorSearch.visitor);
                if (AncestorSearch.result != null) {
                    BaseModifierNode ancestorBase = (BaseModifierNode) ancestorNode;
                    if (!ancestorBase.node.isAttached) {
                        DebugLog.warn("visitChildren called on an unattached node");
                    }
                    // Depth-first search with an explicit stack. Nodes without bit 1024 in
                    // aggregateChildKindSet are only expanded.
                    MutableVector stack = new MutableVector(new BaseModifierNode[16]);
                    BaseModifierNode sentinel = ancestorBase.node;
                    BaseModifierNode firstChild = sentinel.child;
                    if (firstChild == null) {
                        // With no node after the sentinel, the stack is seeded through pushAll
                        // from the sentinel instead.
                        DirectionTables.pushAll(stack, sentinel);
                    } else {
                        stack.add(firstChild);
                    }
                    while (stack.size != 0) {
                        BaseModifierNode current = (BaseModifierNode) stack.removeAt(stack.size - 1);
                        if ((current.aggregateChildKindSet & 1024) == 0) {
                            DirectionTables.pushAll(stack, current);
                        } else {
                            while (current != null) {
                                if ((current.kindSet & 1024) != 0) {
                                    MutableVector pendingNodes = null;
                                    while (current != null) {
                                        if (current instanceof FocusNode) {
                                            FocusNode focusNode = (FocusNode) current;
                                            FocusManager focusManager = ((FocusOwner) DirectionTables.findOwner(focusNode).getFocusOwner()).focusManager;
                                            if (focusManager.restoreFilter.matches(focusNode)) {
                                                focusManager.clearFocus();
                                            }
                                        } else if ((current.kindSet & 1024) != 0 && (current instanceof DelegatingNode)) {
                                            BaseModifierNode child = ((DelegatingNode) current).delegate;
                                            int matchCount = 0;
                                            while (child != null) {
                                                if ((child.kindSet & 1024) != 0) {
                                                    matchCount++;
                                                    if (matchCount == 1) {
                                                        current = child;
                                                    } else {
                                                        if (pendingNodes == null) {
                                                            pendingNodes = new MutableVector(new BaseModifierNode[16]);
                                                        }
                                                        if (current != null) {
                                                            pendingNodes.add(current);
                                                            current = null;
                                                        }
                                                        pendingNodes.add(child);
                                                    }
                                                }
                                                child = child.child;
                                            }
                                            // A single matching child is visited directly without the stack.
                                            if (matchCount == 1) {
                                                continue;
                                            }
                                        }
                                        current = DirectionTables.pop(pendingNodes);
                                    }
                                    // Only the first node in a sibling chain whose kindSet has
                                    // bit 1024 is expanded. Siblings after it are not reached from
                                    // this loop.
                                    break;
                                }
                                current = current.child;
                            }
                        }
                    }
                }
            }
            if ((mask & 4096) != 0 && (node instanceof FocusAware)) {
                FocusAware focusAware = (FocusAware) node;
                FocusManager focusManager = ((FocusOwner) DirectionTables.findOwner(focusAware).getFocusOwner()).focusManager;
                if (focusManager.removeFilter.matches(focusAware)) {
                    focusManager.clearFocus();
                }
            }
            if ((mask & 2097152) != 0 && (node instanceof ObservingNode) && phase == 2) {
                ((ObservingNode) node).notifyRemoved();
            }
        }
    }

    /**
     * Runs phase 0 with every bit set, so each applicable step runs when the node passes
     * shouldAutoInvalidate. An unattached node only logs a warning and is still visited.
     */
    public static final void autoInvalidateUpdatedNode(BaseModifierNode node) {
        if (!node.isAttached) {
            DebugLog.warn("autoInvalidateUpdatedNode called on unattached node");
        }
        visitWithMask(node, -1, 0);
    }

    /**
     * Bit 1 is always set. Example: an element that is both a LayoutModifier and a Touch gives 1 |
     * 2 | 16 = 19.
     */
    public static final int calculateModifierKind(ModifierElement element) {
        int kind = 1;
        if (element instanceof LayoutModifier) {
            kind = 1 | 2;
        }
        if (element instanceof SingleKeyMatcher) {
            kind |= 4;
        }
        if (element instanceof SemanticsModifier) {
            kind |= 8;
        }
        if (element instanceof Touch) {
            kind |= 16;
        }
        if (element instanceof ModifierLocalProvider) {
            kind |= 32;
        }
        if (element instanceof LayoutObserver) {
            kind |= 64;
        }
        return element instanceof CompositionLocalNode ? kind | 524288 : kind;
    }

    /**
     * A nonzero kindSet is returned as stored. Otherwise the mask comes only from instanceof
     * checks, so it depends on the class alone and can be cached per class.
     */
    public static final int getNodeKind(BaseModifierNode node) {
        if (node.kindSet != 0) {
            return node.kindSet;
        }
        Class nodeClass = node.getClass();
        KindCache cache = NodeTraversal.kindCache;
        int index = cache.indexOf(nodeClass);
        if (index >= 0) {
            return cache.values[index];
        }
        int kind = 1;
        if (node instanceof ComposeNode) {
            kind = 1 | 2;
        }
        if (node instanceof ValueListener) {
            kind |= 4;
        }
        if (node instanceof DirtyMarkerNode) {
            kind |= 8;
        }
        if (node instanceof PointerNode) {
            kind |= 16;
        }
        if (node instanceof ModifierLocalNode) {
            kind |= 32;
        }
        if (node instanceof ContinuationCreator) {
            kind |= 64;
        }
        if (node instanceof LayoutListener) {
            // 4194432 is 4194304 | 128, so a LayoutListener gets both bits and a FrameListener
            // gets only 128.
            kind |= 4194432;
        } else if (node instanceof FrameListener) {
            kind |= 128;
        }
        if (node instanceof KeyInputNode) {
            kind |= 256;
        }
        if (node instanceof FocusNode) {
            kind |= 1024;
        }
        if (node instanceof AncestorNode) {
            kind |= 2048;
        }
        if (node instanceof FocusAware) {
            kind |= 4096;
        }
        if (node instanceof CompositionNode) {
            kind |= 8192;
        }
        if (node instanceof DrawNode) {
            kind |= 16384;
        }
        if (node instanceof Layer) {
            kind |= 32768;
        }
        if (node instanceof ValueSupplier) {
            kind |= 262144;
        }
        if (node instanceof CompositionLocalNode) {
            kind |= 524288;
        }
        // A FocusNode already carries 1024 from the earlier check, so it ends up with both 1024
        // and 1048576.
        if (node instanceof FocusNode) {
            kind |= 1048576;
        }
        if (node instanceof ObservingNode) {
            kind |= 2097152;
        }
        cache.put(kind, nodeClass);
        return kind;
    }
}
