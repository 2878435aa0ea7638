/*
 * Hands a focus request to the modifier nodes registered with a requester. requestFocus rejects
 * the Cancel and Default sentinels, which are compared by identity, by calling throwIllegalState.
 * An empty node list prints a warning and does nothing more. Otherwise, for each registered entry
 * in turn, it runs a depth-first search below that entry's node, using an explicit stack. The
 * search looks for a FocusTarget carrying the 0x400 kind bit that accepts the request, and it goes
 * through delegating nodes to reach their delegates. A success ends the search for that entry
 * only, and the loop moves on to the next entry. Inactive gets no special check here.
 */
package unnamed;

public class FocusRequester {
    /**
     * Entries are read in insertion order, and the vector starts with room for sixteen.
     */
    public final MutableVector nodes = new MutableVector(new FocusEntry[16]);
    public static final FocusRequester Cancel;
    public static final FocusRequester Default;
    public static final FocusRequester Inactive;

    public static void requestFocus(FocusRequester requester) {
        if (requester == Cancel) {
            ThrowHelpers.throwIllegalState("\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n");
            return;
        }
        if (requester == Default) {
            ThrowHelpers.throwIllegalState("\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n");
            return;
        }
        MutableVector nodes = requester.nodes;
        int size = nodes.size;
        if (size == 0) {
            System.out.println("FocusRelatedWarning: \n   FocusRequester is not initialized. Here are some possible fixes:\n\n   1. Remember the FocusRequester: val focusRequester = remember { FocusRequester() }\n   2. Did you forget to add a Modifier.focusRequester() ?\n   3. Are you attempting to request focus during composition? Focus requests should be made in\n   response to some event. Eg Modifier.clickable { focusRequester.requestFocus() }\n");
            return;
        }
        Object[] content = nodes.content;
        for (int index = 0; index < size; ++index) {
            FocusEntry entry = (FocusEntry) content[index];
            BaseModifierNode node = (BaseModifierNode) entry;
            if (!node.node.isAttached) {
                Checks.fail("visitChildren called on an unattached node");
            }
            // Each entry gets a fresh stack, so nothing found or pushed for one entry carries over
            // to the next.
            MutableVector stack = new MutableVector(new BaseModifierNode[16]);
            BaseModifierNode root = node.node;
            BaseModifierNode child = root.child;
            // A root with no child has its children pushed through visitChildNodes; otherwise the
            // walk starts from the root's own child chain.
            if (child == null) {
                ProfileUtils.visitChildNodes(stack, root);
            } else {
                stack.add(child);
            }
            // 0x400 is the focus target bit in the node kind masks
        search:
            while (stack.size != 0) {
                BaseModifierNode baseNode = (BaseModifierNode) stack.removeAt(stack.size - 1);
                // Without the bit in aggregateChildKindSet this chain is skipped, and the nodes below it are
                // pushed instead.
                if ((baseNode.aggregateChildKindSet & 0x400) == 0) {
                    ProfileUtils.visitChildNodes(stack, baseNode);
                    continue;
                }
                // Walks along the child chain to the first node carrying the bit in kindSet. The
                // break after the inner loop stops this walk either way.
                for (; baseNode != null; baseNode = baseNode.child) {
                    if ((baseNode.kindSet & 0x400) != 0) {
                        MutableVector pending = null;
                        while (baseNode != null) {
                            if (baseNode instanceof FocusTarget) {
                                // Returning true from accepts(7) ends this entry's search at once
                                // through the labelled break.
                                if (((FocusTarget) baseNode).accepts(7)) {
                                    break search;
                                }
                            } else if ((baseNode.kindSet & 0x400) != 0 && baseNode instanceof DelegatingNode) {
                                BaseModifierNode delegate = ((DelegatingNode) baseNode).delegate;
                                int matches = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x400) != 0) {
                                        if (++matches == 1) {
                                            baseNode = delegate;
                                        } else {
                                            if (pending == null) {
                                                pending = new MutableVector(new BaseModifierNode[16]);
                                            }
                                            if (baseNode != null) {
                                                pending.add(baseNode);
                                                baseNode = null;
                                            }
                                            pending.add(delegate);
                                        }
                                    }
                                }
                                if (matches == 1) {
                                    continue;
                                }
                            }
                            // When this node could not be followed into a single delegate, the
                            // next node to examine is taken from pending.
                            baseNode = ProfileUtils.getLastLayoutNode(pending);
                        }
                        break;
                    }
                }
            }
        }
    }

    static {
        // The three sentinels are plain instances with their own empty node lists; only their
        // identity distinguishes them.
        Cancel = new FocusRequester();
        Default = new FocusRequester();
        Inactive = new FocusRequester();
    }
}
