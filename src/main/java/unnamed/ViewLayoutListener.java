package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * The accessibility delegate of a view hosted in a layout node: the holder view itself is not
 * announced (its hosted view is), and it reports the owner view as its parent, so accessibility
 * services find it in the owner's tree rather than in the views handler's.
 */
public final class ViewLayoutListener extends AccessibilityDelegateWrapper {
    public final AndroidComposeView owner;
    public final LayoutNode layoutNode;
    public final AndroidComposeView view;

    public ViewLayoutListener(final AndroidComposeView owner, LayoutNode layoutNode, final AndroidComposeView view) {
        super(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setVisibleToUser(false);
                // The owner exposes no virtual node per layout node, so the owner view is the parent.
                info.setParent(view);
            }
        });
        this.owner = owner;
        this.layoutNode = layoutNode;
        this.view = view;
    }
}
