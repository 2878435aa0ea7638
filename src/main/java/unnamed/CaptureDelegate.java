package unnamed;

import android.os.Build;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import java.util.ArrayList;

/**
 * Content capture for one owner view: tells the platform's capture session which semantics nodes
 * appeared and which disappeared since the last check. A change signalled on updates posts one
 * check (TaskRunner kind 2), which compares the tree with the snapshot the last check took.
 */
public final class CaptureDelegate {
    public final HostView view;
    public ContentCaptureSession session;
    public PackedIntSet previousIds = PackedIntSet.EMPTY;
    /** The root the snapshot was taken from; null before the first check. */
    public LayoutNode previousRoot;
    public final ArrayList<ContentCaptureEvent> pendingEvents = new ArrayList<>();
    /** When the ids of the current check were read; the check's events carry it. */
    public long timestamp;
    public final Updates updates = new Updates();
    /** Set while a check is posted and not yet done. */
    public boolean checkingForChanges;
    private IntSet current;

    public CaptureDelegate(HostView view) {
        this.view = view;
    }

    /** Capture runs only while the platform gives the view a session (API 29 on). */
    public final boolean isEnabled() {
        if (this.session == null && Build.VERSION.SDK_INT >= 29) {
            this.session = this.view.getContentCaptureSession();
        }
        return this.session != null;
    }

    /** The ids in the tree now, read once per check. */
    public final IntSet currentNodes() {
        IntSet ids = this.current;
        if (ids == null) {
            this.timestamp = System.currentTimeMillis();
            ids = SemanticsOwner.collectIds(this.view.getSemanticsOwner().rootNode(), new IntSet());
            this.current = ids;
        }
        return ids;
    }

    /**
     * Queues an appear event for node and each node below it that the snapshot lacks; a root other
     * than the snapshot's is a new tree, all of whose nodes appear.
     */
    public final void sendAppearEvents(LayoutNode node, LayoutNode previousRoot) {
        appear(node, node != previousRoot);
    }

    private void appear(LayoutNode node, boolean newTree) {
        int id = node.semanticsId;
        if (newTree || !this.previousIds.contains(id)) {
            CaptureStructure structure = null;
            if (Build.VERSION.SDK_INT >= 29 && this.session != null) {
                ViewStructure viewStructure = this.session.newVirtualViewStructure(this.view.getAutofillId(), id);
                structure = new CaptureStructure(viewStructure);
            }
            this.pendingEvents.add(new ContentCaptureEvent(id, this.timestamp, EventType.VIEW_APPEAR, structure));
        }
        for (LayoutNode child : node.children) {
            appear(child, newTree);
        }
    }

    /** The next check compares against ids, taken from the tree as it is now. */
    public final void updateSnapshot(IntSet ids) {
        this.previousIds = new PackedIntSet(ids);
        this.previousRoot = this.view.getSemanticsOwner().rootNode();
        this.current = null;
    }

    /** Hands the queued events to the session in order. */
    public final void flushEvents() {
        ContentCaptureSession session = this.session;
        if (Build.VERSION.SDK_INT >= 29 && session != null) {
            AutofillId parent = this.view.getAutofillId();
            for (ContentCaptureEvent event : this.pendingEvents) {
                if (event.type == EventType.VIEW_APPEAR) {
                    if (event.structureCompat != null) {
                        session.notifyViewAppeared(event.structureCompat.structure);
                    }
                } else {
                    session.notifyViewDisappeared(session.newAutofillId(parent, event.id));
                }
            }
        }
        this.pendingEvents.clear();
    }

    /**
     * The signal that the tree changed. Conflated: while a check is waiting, further signals add
     * nothing, since that check reads the tree as it is when it runs.
     */
    public final class Updates {
        public final boolean trySend(Object signal) {
            if (CaptureDelegate.this.checkingForChanges) {
                return false;
            }
            CaptureDelegate.this.checkingForChanges = true;
            CaptureDelegate.this.view.post(new TaskRunner(CaptureDelegate.this, (byte) 2));
            return true;
        }
    }
}
