/*
 * Turns drag gestures on one selection handle into updates of a SelectionState; the boolean
 * chooses the start or the end handle. onStart records the handle's window position as the drag
 * origin. onDrag adds each delta to an accumulated offset and has the state recompute the
 * selection from origin plus offset. onStop and onUp both end the drag and show the handles;
 * onDown and onCancel do nothing.
 */
package unnamed;

public final class SelectionGestureHandler implements GestureCallbacks {
    public final SelectionState $selectionState;
    public final boolean $isStartHandle;

    public SelectionGestureHandler(SelectionState selectionState, boolean z) {
        this.$selectionState = selectionState;
        this.$isStartHandle = z;
    }

    @Override // unnamed.GestureCallbacks
    public final void onStop() {
        // Clears the drag handle and the temporary selection, then shows the handles again; onUp
        // runs the same three steps.
        SelectionState selectionState = this.$selectionState;
        selectionState.setDragHandle(null);
        selectionState.setSelection(null);
        selectionState.setHandlesVisible(true);
    }

    @Override // unnamed.GestureCallbacks
    public final void onDown(long j, Cancellation cancellation) {
    }

    @Override // unnamed.GestureCallbacks
    public final void onUp() {
        SelectionState selectionState = this.$selectionState;
        selectionState.setDragHandle(null);
        selectionState.setSelection(null);
        selectionState.setHandlesVisible(true);
    }

    @Override // unnamed.GestureCallbacks
    public final void onStart() {
        Layout2 layout2;
        boolean z = this.$isStartHandle;
        SelectionKind selectionKind = z ? SelectionKind.SelectionStart : SelectionKind.SelectionEnd;
        SelectionState selectionState = this.$selectionState;
        selectionState.setDragHandle(selectionKind);
        // Starts from this handle's current offset, normalized, before converting it to window
        // coordinates.
        long j = Offset.normalize(selectionState.getOffset(z));
        TextController textController = selectionState.controller;
        // Without a controller or its layout coordinates, only the drag handle is set; the origin,
        // the selection and handle visibility stay as they were.
        if (textController != null && (layout2 = textController.getLayoutCoordinates()) != null) {
            selectionState.dragStartOffset = layout2.toWindowOffset(j);
            selectionState.setSelection(new Selection(selectionState.dragStartOffset));
            // Resets the accumulated delta and lastFlag so a new drag starts from the origin.
            selectionState.dragOffset = 0L;
            selectionState.lastFlag = -1;
            TextController textController2 = selectionState.controller;
            if (textController2 != null) {
                textController2.selectionVisible.setValue(Boolean.TRUE);
            }
            selectionState.setHandlesVisible(false);
        }
    }

    @Override // unnamed.GestureCallbacks
    public final void onDrag(long j) {
        SelectionState selectionState = this.$selectionState;
        // Deltas accumulate in dragOffset, and the selection is rebuilt from the fixed origin plus
        // that total, not from the previous event's position.
        selectionState.dragOffset = Selection.addOffset(selectionState.dragOffset, j);
        selectionState.setSelection(new Selection(Selection.addOffset(selectionState.dragStartOffset, selectionState.dragOffset)));
        Handle handle = selectionState.getHandle();
        Selection selection = selectionState.getSelection();
        long position = selection.value;
        SelectionAdjustment adjustment = EmptyMarker.DEFAULT_ADJUSTMENT;
        IndexedCallback callback = new IndexedCallback(9);
        // Passes the dragged position, this handle's start or end flag and the default adjustment;
        // the handles stay hidden while dragging.
        selectionState.updateSelection(handle, position, false, this.$isStartHandle, adjustment, true, callback);
        selectionState.setHandlesVisible(false);
    }

    @Override // unnamed.GestureCallbacks
    public final void onCancel() {
    }
}
