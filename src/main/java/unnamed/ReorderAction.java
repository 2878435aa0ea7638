/*
 * Edits a list held in a MutableState. Mode 0 moves the item at index up one place, mode 1 moves
 * it down one place, and any other mode removes it. Each path copies the current list into a new
 * ArrayList, stores that back in the state, and then notifies onChanged with the affected
 * position.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ReorderAction implements ContentSlot3 {
    public final int index;
    public final MutableState listState;
    public final Value onChanged;
    public final byte mode;

    public ReorderAction(int index, MutableState state, Value onChange, byte mode) {
        this.mode = mode;
        this.index = index;
        this.listState = state;
        this.onChanged = onChange;
    }

    @Override
    public final Object invoke() {
        byte b = mode;
        UnitValue unitValue = UnitValue.INSTANCE;
        Value onChange = onChanged;
        MutableState list = listState;
        int index = this.index;
        List items;
        ArrayList reordered;
        int target;
        switch (b) {
            case 0: 
                target = index - 1;
                items = (List)list.getValue();
                items.getClass();
                reordered = new ArrayList(items);
                // Removing the item and re-inserting it at target swaps it with its neighbour; for
                // example, [a,b,c] with index 2 gives [a,c,b]. Index must keep target in bounds:
                // at least 1 for mode 0, and below the last index for mode 1.
                reordered.add(target, reordered.remove(index));
                list.setValue(reordered);
                onChange.notifyChanged(target);
                break;
            case 1: 
                target = index + 1;
                items = (List)list.getValue();
                items.getClass();
                reordered = new ArrayList(items);
                reordered.add(target, reordered.remove(index));
                list.setValue(reordered);
                onChange.notifyChanged(target);
                break;
            default: 
                items = (List)list.getValue();
                reordered = new ArrayList();
                int position = 0;
                for (Object obj : items) {
                    // position counts the elements seen, and a negative value means int overflow,
                    // which throwIndexOverflow reports.
                    if (position < 0) {
                        Launcher.throwIndexOverflow();
                        throw null;
                    }
                    target = position++;
                    if (target == index) continue;
                    reordered.add(obj);
                }
                list.setValue(reordered);
                // Reports the smaller of the removed index and the new last index, so removing the
                // final item points at the new last one. For example, removing index 2 from three
                // items reports 1.
                onChange.notifyChanged(Math.min(index, Launcher.lastIndex((List)list.getValue())));
        }
        return unitValue;
    }
}
