/*
 * Walks a HistoryMap through an underlying entry iterator and yields entries, keys or values by
 * mode. nextEntry is read one step ahead, so hasNext is only a null check. previousEntry holds the
 * entry last passed, and remove deletes it from the map. Before deleting, remove compares the
 * map's current-record modCount with the count taken at construction or at the last remove.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator, ScatterSetMarker {
    public final byte mode;
    public final HistoryMap map;
    public final Iterator iterator;
    public Map.Entry nextEntry;
    public Map.Entry previousEntry;
    public int expectedModCount;

    public MapEntryIterator(HistoryMap map, Iterator iterator, byte mode) {
        this.mode = mode;
        this.map = map;
        this.iterator = iterator;
        this.expectedModCount = map.currentRecord().modCount;
        advance();
    }

    public final void advance() {
        this.previousEntry = this.nextEntry;
        this.nextEntry = this.iterator.hasNext() ? (Map.Entry) this.iterator.next() : null;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.nextEntry != null;
    }

    @Override // java.util.Iterator
    public final Object next() {
        // Mode 0 returns an IteratorEntry built on this iterator rather than the entry itself,
        // mode 1 gives keys and every other mode gives values; past the end, each mode throws
        // IllegalStateException.
        switch (this.mode) {
            case 0:
                advance();
                if (this.previousEntry != null) {
                    return new IteratorEntry(this);
                }
                throw new IllegalStateException();
            case 1:
                Map.Entry entry = this.nextEntry;
                if (entry != null) {
                    advance();
                    return entry.getKey();
                }
                throw new IllegalStateException();
            default:
                Map.Entry entry2 = this.nextEntry;
                if (entry2 != null) {
                    advance();
                    return entry2.getValue();
                }
                throw new IllegalStateException();
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        HistoryMap map = this.map;
        if (map.currentRecord().modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        Map.Entry entry = this.previousEntry;
        if (entry != null) {
            map.remove(entry.getKey());
            // Cleared so that a second remove with no call to next in between throws.
            this.previousEntry = null;
            // Taken again after its own removal so that removal does not fail the next check.
            this.expectedModCount = map.currentRecord().modCount;
            return;
        }
        throw new IllegalStateException();
    }
}
