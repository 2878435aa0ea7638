/*
 * Command whose kind byte selects its action. Kind 0 forwards an accessibility event from the
 * owner's view to that view's parent and returns the parent's answer. Any other kind starts
 * snapshot observation of a layout node's reads and returns Unit.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

public final class ViewEventHandler implements Command {

    public final byte kind;
    public final OwnerView owner;

    public ViewEventHandler(OwnerView ownerView, byte kind) {
        this.kind = kind;
        this.owner = ownerView;
    }

    @Override
    public Object invoke(Object param) {
        byte kind = this.kind;
        OwnerView owner = this.owner;
        switch (kind) {
            case 0: {
                 AccessibilityEvent event = (AccessibilityEvent)param;
                 View view = owner.view;
                 return view.getParent().requestSendAccessibilityEvent(view, event);
            }
            default: {
                 ModelElement layoutNode = (ModelElement)param;
                 // Observation starts only when the node's children list contains the node itself;
                 // otherwise nothing is observed.
                 if (layoutNode.children.contains(layoutNode)) {
                     SnapshotObserver snapshotObserver = owner.view.getSnapshotObserver();
                     Command readCommand = owner.readCommand;
                     LayoutCoords coords = new LayoutCoords(layoutNode, owner, (byte)1);
                     snapshotObserver.engine.observe(layoutNode, readCommand, coords);
                 }
                 return Unit.INSTANCE;
            }
        }
    }
}
