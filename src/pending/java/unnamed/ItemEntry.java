/*
 * Ordered entry with optional bounds and edges that reports whether its siblings list still holds
 * it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemEntry implements Pointer {
    public final int order;
    public final List siblings;
    public Float minValue = null;
    public Float maxValue = null;
    public Edge leftEdge = null;
    public Edge rightEdge = null;

    public ItemEntry(int i, ArrayList arrayList) {
        this.order = i;
        this.siblings = arrayList;
    }

    @Override
    public final boolean isAttached() {
        // Matches by identity, since equals is not overridden.
        return this.siblings.contains(this);
    }
}
