/*
 * Reports focus moving between layout nodes to the platform autofill manager, on behalf of one
 * host view. The constructor marks that view important for autofill and captures its AutofillId,
 * and fails if the view has none. apply takes the old and new inner node handles. For an old node
 * whose config is autofillable it sends a view-exited event with the node's id. For a new
 * autofillable node it reads the node's stored bounds from the tracker and sends a view-entered
 * event with those bounds.
 */
package unnamed;

import android.graphics.Rect;
import android.view.autofill.AutofillId;

public final class AutofillObserver extends ObserverBase implements PairListener {
	public final EventHolder holder;
	public final NodeSource source;
	public final HostView view;
	public final BoundsTracker tracker;
	public final String tag;
	public final Rect bounds = new Rect();
	public boolean pending;
	public final AutofillId autofillId;
	public final IdSet helper = new IdSet();

	public AutofillObserver(EventHolder holder, NodeSource source, HostView view, BoundsTracker tracker, String tag) {
		this.holder = holder;
		this.source = source;
		this.view = view;
		this.tracker = tracker;
		this.tag = tag;
		this.view.setImportantForAutofill(1);
		AutofillId aid = this.view.getAutofillId();
		if (aid == null) {
			// Without an AutofillId the observer could not be created at all, so construction
			// stops here.
			throw ExceptionFactory.create("Required value was null.");
		}
		this.autofillId = aid;
	}

	@Override
	public final void apply(NodeHandle oldInner, NodeHandle newInner) {
		HostView autofillView = this.view;
		EventHolder eventHolder = this.holder;
		if (oldInner != null) {
			LayoutNode oldNode = NodeUtils.getNodeCoordinator(oldInner);
			if (oldNode != null) {
				NodeConfig fw = oldNode.getConfig();
				if (fw != null && ObjectUtils.isAutofillable(fw)) {
					int elementId = oldNode.id;
					eventHolder.getAutofillManager().notifyViewExited(autofillView, elementId);
				}
			}
		}
		if (newInner != null) {
			LayoutNode newNode = NodeUtils.getNodeCoordinator(newInner);
			if (newNode != null) {
				NodeConfig fw = newNode.getConfig();
				if (fw != null && ObjectUtils.isAutofillable(fw)) {
					int elementId = newNode.id;
					BoundsTracker trackerView = this.tracker;
					LayoutNode trackerNode = (LayoutNode) trackerView.nodes.get(elementId);
					// A node missing from the tracker, or one with layoutState -4, gets no entered
					// event, because no bounds are read for it.
					if (trackerNode != null && trackerNode.layoutState != -4) {
						ArrayHolder boundsMap = trackerView.boundsTable;
						int index = trackerView.indexOf(trackerNode);
						// Each node's bounds take two consecutive longs from its index: left in
						// the high 32 bits and top in the low 32 bits of the first, then right and
						// bottom in the same way in the second.
						long[] array = (long[]) boundsMap.values;
						long topLeftValue = array[index];
						long bottomRightValue = array[index + 1];
						// For example, a first long of 0x0000000A00000014 gives left 10 and top
						// 20.
						Rect bounds = new Rect((int) (topLeftValue >> 32), (int) topLeftValue, (int) (bottomRightValue >> 32), (int) bottomRightValue);
						eventHolder.getAutofillManager().notifyViewEntered(autofillView, elementId, bounds);
					}
				}
			}
		}
	}
}
