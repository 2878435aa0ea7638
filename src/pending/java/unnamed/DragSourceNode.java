/*
 * Node that holds one DragTracker for its lifetime and hands each handleDrag call straight to its
 * track method.
 */
package unnamed;

public final class DragSourceNode extends ComposeUtils3 {

    public final DragTracker dragState = new DragTracker();

    public final void handleDrag(MeasureSpec parent, IntList constraints, PlacementHolder measureScope, ListSource intrinsicMeasureScope) {
        dragState.track(parent, constraints, measureScope, intrinsicMeasureScope);
    }
}
