/*
 * A command that acts on a held list according to its kind byte. Kinds 0 and 2, and any kind above
 * 2, place every list element through the given LayoutPlacer at offset 0,0. They differ only in
 * which placement call they use. Kind 1 instead returns the list entry at an Integer index.
 */
package unnamed;

import java.util.ArrayList;

public final class ListDispatcher implements Command {
    public final byte kind;
    public final ArrayList items;

    public ListDispatcher(ArrayList arrayList, byte b) {
        this.kind = b;
        this.items = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        ArrayList arrayList = this.items;
        // For kind 1, obj must be an Integer. For every other kind, obj must be a LayoutPlacer.
        switch (b) {
            case 0: {
                LayoutPlacer placer = (LayoutPlacer) obj;
                // Elements are cast to PlaceableElement, so an element of another type throws
                // ClassCastException during placement.
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    LayoutPlacer.placeAt(placer, (PlaceableElement) arrayList.get(i), 0, 0);
                }
                return unit;
            }
            case 1:
                // This returns the element itself rather than Unit. An out-of-range index throws
                // from ArrayList.get.
                return (String) arrayList.get((Integer) obj);
            case 2: {
                LayoutPlacer placer = (LayoutPlacer) obj;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    LayoutPlacer.placeRelativeAt(placer, (PlaceableElement) arrayList.get(i), 0, 0);
                }
                return unit;
            }
            // Every kind other than 0, 1 and 2 ends here and places with a layer.
            default: {
                LayoutPlacer placer = (LayoutPlacer) obj;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    LayoutPlacer.placeWithLayerAt(placer, (PlaceableElement) arrayList.get(i), 0, 0);
                }
                return unit;
            }
        }
    }
}
