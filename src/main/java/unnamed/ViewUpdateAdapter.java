/*
 * Runs one of three host-view callbacks, chosen by a byte fixed at construction, and casts the
 * invoke argument to a different type for each. Kind 0 re-lays out the host, records its new
 * screen location and size, and re-dispatches insets when either changed. Kind 1 registers the
 * host with a compose view's handler. Any other kind only re-lays out.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class ViewUpdateAdapter implements Command {
    public final FocusModifier layoutNode;
    public final HostView hostView;
    // selects which of the three callbacks this adapter runs
    public final byte kind;

    public ViewUpdateAdapter(HostView hostView, FocusModifier focusModifier, byte b) {
        this.kind = b;
        this.hostView = hostView;
        this.layoutNode = focusModifier;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        Unit unitValue = Unit.INSTANCE;
        FocusModifier focusModifier = this.layoutNode;
        HostView hostView = this.hostView;
        switch (b) {
            case 0:
                NodeCoordinates nodeCoordinates = (NodeCoordinates) obj;
                ComposeUtils3.layoutByOffset(hostView, focusModifier);
                hostView.root.measurePending = true;
                int[] location = hostView.location;
                // The old coordinates are copied out before getLocationOnScreen overwrites the
                // shared location array in place, so the check below compares the values from
                // before and after.
                int oldX = location[0];
                int oldY = location[1];
                View view = hostView.view;
                view.getLocationOnScreen(location);
                long oldSize = hostView.packedPosition;
                long size = nodeCoordinates.packedSize();
                hostView.packedPosition = size;
                WindowInsetsCompat windowInsetsCompat = hostView.insets;
                // re-dispatch insets only when the view moved on screen or changed size
                if (windowInsetsCompat != null && (oldX != location[0] || oldY != location[1] || !PackedSize.sameValue(oldSize, size))) {
                    WindowInsetsCompat appliedInsets = hostView.applyInsets(windowInsetsCompat);
                    WindowInsets windowInsets = appliedInsets.toWindowInsets();
                    if (windowInsets != null) {
                        view.dispatchApplyWindowInsets(windowInsets);
                    }
                }
                return unitValue;
            case 1:
                View contentView = hostView.view;
                AndroidComposeView androidComposeView = (AndroidComposeView) obj;
                // The cast above throws for a non-null argument of another type, so this check
                // only turns away null.
                if (!(androidComposeView instanceof AndroidComposeView)) {
                    androidComposeView = null;
                }
                if (androidComposeView != null) {
                    androidComposeView.getAndroidViewsHandler$ui().getHolderToLayoutNode().put(hostView, focusModifier);
                    androidComposeView.getAndroidViewsHandler$ui().addView(hostView);
                    androidComposeView.getAndroidViewsHandler$ui().getLayoutNodeToHolder().put(focusModifier, hostView);
                    // The value 1 is Android's important-for-accessibility "yes" constant, and it
                    // is set before the delegate is installed.
                    hostView.setImportantForAccessibility(1);
                    ViewCompatUtils.setAccessibilityDelegateCompat(hostView, new ViewLayoutListener(androidComposeView, focusModifier, androidComposeView));
                }
                // Skips addView when the content view is already the host's child, since adding a
                // view that already has a parent throws.
                if (contentView.getParent() != hostView) {
                    hostView.addView(contentView);
                }
                return unitValue;
            default:
                PlacementScope renderUtils = (PlacementScope) obj;
                // Unlike kind 0, this path records no location or size and dispatches no insets.
                ComposeUtils3.layoutByOffset(hostView, focusModifier);
                return unitValue;
        }
    }
}
