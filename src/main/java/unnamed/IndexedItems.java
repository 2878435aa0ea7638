/*
 * Pairs an index with a list of entries as an IndexedResult, holding the given list reference.
 */
package unnamed;

import java.util.ArrayList;

public final class IndexedItems implements IndexedResult {
    public final int index;
    public final ArrayList entries;

    public IndexedItems(int index, ArrayList arrayList) {
        this.index = index;
        this.entries = arrayList;
    }
}
