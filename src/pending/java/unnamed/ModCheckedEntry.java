/*
 * Takes a snapshot of the iterator's current entry; setValue writes through to the iterator's map
 * and throws when the map's modification count no longer matches the count the iterator expects.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

public final class ModCheckedEntry implements Map.Entry, MutableEntry {

    public final EntryIterator iterator;

    public final Object key;
    public Object value;

    public ModCheckedEntry(EntryIterator iterator) {
        this.iterator = iterator;
        Map.Entry current = iterator.current;
        // getClass() acts as a null check and throws NullPointerException if the iterator has no
        // current entry.
        current.getClass();
        this.key = current.getKey();

        Map.Entry current2 = iterator.current;
        current2.getClass();
        this.value = current2.getValue();
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object value) {
        EntryIterator iterator = this.iterator;
        ItemList2 map = iterator.map;
        if (map.structure().modCount != iterator.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        Object previous = this.value;
        map.put(this.key, value);
        // The local copy is updated too, so getValue reflects the write without reading the map
        // again.
        this.value = value;
        return previous;
    }
}
