/*
 * Runs one of six actions on a HostView, chosen by a byte fixed at construction. Every branch
 * returns UnitValue.INSTANCE except kind 2, which returns a new SparseArray filled by
 * View.saveHierarchyState with the state of the host's view and its descendants.
 */
package unnamed;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;

public final class ViewActionTask implements ContentSlot3 {
    public final byte kind;
    public final HostView host;

    public ViewActionTask(HostView hostView, byte b) {
        this.kind = b;
        this.host = hostView;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        HostView hostView = this.host;
        switch (b) {
            case 0:
                MeasureSpecs.update(hostView);
                return unitValue;
            case 1:
                hostView.controller.execute();
                return unitValue;
            case 2: {
                SparseArray<Parcelable> array = new SparseArray<>();
                hostView.view.saveHierarchyState(array);
                return array;
            }
            case 3:
                HostView.refresh(hostView);
                return unitValue;
            case 4: {
                View view = hostView.view;
                hostView.viewHandler.handle(view);
                return unitValue;
            }
            // Reached by kind 5 and by any other byte, so an unknown kind runs otherViewHandler
            // rather than failing.
            default: {
                View view2 = hostView.view;
                hostView.otherViewHandler.handle(view2);
                return unitValue;
            }
        }
    }
}
