/*
 * A set of a MapStorage's entries that copies nothing: each iterator is a new EntryIterator over
 * the map, and size reads the map's count live.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

public final class EntrySetView
extends AbstractSet {
    public final MapStorage map;

    public EntrySetView(MapStorage map) {
        super();
        this.map = map;
    }

    @Override
    public final Iterator iterator() {
        return (Iterator)new EntryIterator(this.map);
    }

    @Override
    public final int size() {
        return this.map.count;
    }
}
