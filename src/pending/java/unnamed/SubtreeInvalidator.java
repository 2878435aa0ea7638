/*
 * Provides a subtree search over modifier nodes and a one-time invalidation request for one
 * HostView owner. visitSubtreeIf searches below an attached node depth-first with an explicit
 * stack. Inside nodes carrying kind bit 32 it looks, directly or through delegates, for a
 * KeyedNode whose key matches the condition, and prunes the subtree under each match.
 * scheduleInvalidation queues an InvalidationTask on the owner's pendingEffects list, with the
 * scheduled flag stopping repeat calls from adding more.
 */
package unnamed;

public final class SubtreeInvalidator {
    public final HostView owner;
    public boolean scheduled;
    public EffectList startEffect;
    public EffectList endEffect;
    public EffectList topEffect;
    public EffectList bottomEffect;

    public SubtreeInvalidator(HostView owner) {
        this.owner = owner;
    }

    public static void visitSubtreeIf(BaseModifierNode startNode, DefaultHolder condition) {
        // Precondition: the start node's own node must be attached, else StateErrors.fail is
        // called.
        if (!startNode.node.isAttached) {
            StateErrors.fail("visitSubtreeIf called on an unattached node");
        }

        MutableVector<BaseModifierNode> collectedNodes = new MutableVector<>(new BaseModifierNode[16]);
        BaseModifierNode rootNode = startNode.node;
        BaseModifierNode firstChild = rootNode.child;
        // With no direct child, visitChildNodes seeds the stack from the root; otherwise the walk
        // starts from that child alone.
        if (firstChild == null) {
            NodeUtils.visitChildNodes(collectedNodes, rootNode);
        } else {
            collectedNodes.add(firstChild);
        }

        outer:
        while (collectedNodes.size != 0) {
            // Taking from the end makes the vector a stack, so the walk is depth-first.
            int index = collectedNodes.size - 1;
            BaseModifierNode currentNode = collectedNodes.removeAt(index);

            // 32 marks the node kind this traversal looks for
            if ((currentNode.aggregateChildKindSet & 32) != 0) {
                BaseModifierNode loopNode = currentNode;
                while (loopNode != null) {
                    // The chain along child links is followed only while nodes stay attached; the
                    // first detached node ends it.
                    if (!loopNode.isAttached) {
                        break;
                    }

                    if ((loopNode.kindSet & 32) != 0) {
                        BaseModifierNode nodeToCheck = loopNode;
                        MutableVector<BaseModifierNode> tempNodes = null;

                        while (nodeToCheck != null) {
                            if (nodeToCheck instanceof KeyedNode) {
                                boolean result = ((KeyedNode) nodeToCheck).getKey().matches(condition);
                                if (result) {
                                    // Matching node: its children are not visited
                                    continue outer;
                                }
                            } else if ((nodeToCheck.kindSet & 32) != 0 && nodeToCheck instanceof DelegatingNode) {
                                // The first marked delegate replaces nodeToCheck; from the second
                                // on, both it and the earlier one go to tempNodes, so a single
                                // marked delegate never allocates the vector.
                                int nodeCount = 0;
                                BaseModifierNode childNode = ((DelegatingNode) nodeToCheck).delegate;
                                while (childNode != null) {
                                    if ((childNode.kindSet & 32) != 0) {
                                        nodeCount++;
                                        if (nodeCount == 1) {
                                            nodeToCheck = childNode;
                                        } else {
                                            if (tempNodes == null) {
                                                tempNodes = new MutableVector<>(new BaseModifierNode[16]);
                                            }

                                            if (nodeToCheck != null) {
                                                tempNodes.add(nodeToCheck);
                                                nodeToCheck = null;
                                            }
                                            tempNodes.add(childNode);
                                        }
                                    }
                                    childNode = childNode.child;
                                }

                                // Exactly one marked delegate: loop again to check it in place.
                                if (nodeCount == 1) {
                                    continue;
                                }
                            }

                            nodeToCheck = NodeUtils.getLastLayoutNode(tempNodes);
                        }
                    }

                    loopNode = loopNode.child;
                }
            }

            // Reached only when no match was found, so a match anywhere in the current node's
            // chain keeps its children off the stack.
            NodeUtils.visitChildNodes(collectedNodes, currentNode);
        }
    }

    public final void scheduleInvalidation() {
        // While scheduled is true a call does nothing; the first call sets it before queueing.
        if (!this.scheduled) {
            this.scheduled = true;
            InvalidationTask invalidationTask = new InvalidationTask(this, (byte) 22);
            EffectList callbackList = this.owner.pendingEffects;
            // contains also skips adding when an equal task is already queued, equality being
            // whatever InvalidationTask.equals defines.
            if (!callbackList.contains(invalidationTask)) {
                callbackList.add(invalidationTask);
            }
        }
    }
}
