package unnamed;

import android.content.Context;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

/**
 * Accessibility for one owner view: after a change in the tree, a check posted to the view
 * (TaskRunner kind 1) lays the view out and tells accessibility services that the content
 * changed, when the set of semantics nodes differs from the one seen at the last check.
 */
public final class SemanticsDelegate {
    public final HostView view;
    /** Set while a check is posted and not yet done, so changes meanwhile post no second one. */
    public boolean checkingForSemanticsChanges;
    private PackedIntSet previousIds = PackedIntSet.EMPTY;

    public SemanticsDelegate(HostView view) {
        this.view = view;
    }

    /** Posts a check unless one is already waiting. */
    public final void onSemanticsChange() {
        if (!this.checkingForSemanticsChanges) {
            this.checkingForSemanticsChanges = true;
            this.view.post(new TaskRunner(this, (byte) 1));
        }
    }

    public final void checkForSemanticsChanges() {
        IntSet current = SemanticsOwner.collectIds(this.view.getSemanticsOwner().rootNode(), new IntSet());
        PackedIntSet previous = this.previousIds;
        this.previousIds = new PackedIntSet(current);
        boolean changed = current.size != previous.size();
        int[] elements = this.previousIds.elements;
        long[] metadata = this.previousIds.metadata;
        // Same size: changed only if some current id is new. Full slots have a control byte below 128.
        for (int slot = 0; !changed && slot < elements.length; slot++) {
            long control = metadata[slot >> 3] >>> ((slot & 7) << 3) & 0xffL;
            changed = control < 128L && !previous.contains(elements[slot]);
        }
        AccessibilityManager manager = (AccessibilityManager) this.view.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (!changed || manager == null || !manager.isEnabled()) {
            return;
        }
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        event.setContentChangeTypes(AccessibilityEvent.CONTENT_CHANGE_TYPE_SUBTREE);
        this.view.sendAccessibilityEventUnchecked(event);
    }
}
