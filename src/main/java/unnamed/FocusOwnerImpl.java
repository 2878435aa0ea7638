package unnamed;

import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The focus of one owner view: which FocusNode is focused, and the key events the view receives,
 * which go to the key input nodes of the focused node's layout and of its ancestors. The pre-event
 * goes from the root down, then the event from the focused node up; true consumes it.
 */
public final class FocusOwnerImpl {
    private static final Map<AndroidComposeView, FocusOwnerImpl> OWNERS = new WeakHashMap<>();

    public final AndroidComposeView view;
    public FocusNode active;

    private FocusOwnerImpl(AndroidComposeView view) {
        this.view = view;
    }

    public static synchronized FocusOwnerImpl of(AndroidComposeView view) {
        FocusOwnerImpl owner = OWNERS.get(view);
        if (owner == null) {
            owner = new FocusOwnerImpl(view);
            OWNERS.put(view, owner);
        }
        return owner;
    }

    /** The focus owner of the view node is attached in, or null while it is not in one. */
    public static FocusOwnerImpl of(BaseModifierNode node) {
        LayoutNode layoutNode = layoutNodeOf(node);
        return layoutNode != null && layoutNode.owner != null ? of(layoutNode.owner) : null;
    }

    private static LayoutNode layoutNodeOf(BaseModifierNode node) {
        return node.isAttached && node.coordinator instanceof NodeCoordinator ? ((NodeCoordinator) node.coordinator).layoutNode : null;
    }

    public final void requestFocus(FocusNode node) {
        FocusNode previous = this.active;
        if (previous == node) {
            return;
        }
        this.active = node;
        if (previous != null) {
            previous.setFocused(false);
        }
        node.setFocused(true);
        // The owner view takes the window's focus as well, so the keys the window gets come to it.
        if (!view.isFocused()) {
            view.setFocusableInTouchMode(true);
            view.requestFocus();
        }
    }

    public final void clearOwnerFocus() {
        FocusNode previous = this.active;
        this.active = null;
        if (previous != null) {
            previous.setFocused(false);
        }
    }

    public final boolean dispatchKeyEvent(KeyEvent event) {
        FocusNode focused = this.active;
        LayoutNode layoutNode = focused != null ? layoutNodeOf(focused) : null;
        if (layoutNode == null) {
            return false;
        }
        ArrayList<LayoutNode> path = new ArrayList<>();
        for (LayoutNode node = layoutNode; node != null; node = node.getParent()) {
            path.add(0, node);
        }
        ArrayList<KeyInputNode> keyNodes = new ArrayList<>();
        for (LayoutNode node : path) {
            for (NodeCoordinator coordinator = node.outerCoordinator; coordinator != null;
                    coordinator = coordinator == node.innerCoordinator ? null : coordinator.wrapped) {
                for (BaseModifierNode chainNode : coordinator.nodesWithDelegates()) {
                    if (chainNode instanceof KeyInputNode) {
                        keyNodes.add((KeyInputNode) chainNode);
                    }
                }
            }
        }
        for (KeyInputNode node : keyNodes) {
            if (node.handlePreKeyEvent(event)) {
                return true;
            }
        }
        for (int i = keyNodes.size() - 1; i >= 0; i--) {
            if (keyNodes.get(i).handleKeyEvent(event)) {
                return true;
            }
        }
        return false;
    }
}
