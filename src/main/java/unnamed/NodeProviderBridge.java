package unnamed;

import android.view.accessibility.AccessibilityNodeProvider;

/**
 * The platform accessibility node provider that stands for a store; the platform's defaults
 * answer for it (no virtual nodes of its own).
 */
public final class NodeProviderBridge extends AccessibilityNodeProvider {
    public final MultiStore store;

    public NodeProviderBridge(MultiStore store) {
        this.store = store;
    }
}
