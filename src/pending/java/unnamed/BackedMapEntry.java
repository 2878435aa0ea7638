/*
 * Presents one index of an ObjectList's parallel keys and values arrays as a Map.Entry, reading
 * and writing the list itself. It captures modCount when created, and every key or value access
 * compares it again, so any later change that bumps modCount makes the entry throw
 * ConcurrentModificationException. equals and hashCode follow the Map.Entry rules, so the entry
 * matches any other entry with an equal key and value.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

public final class BackedMapEntry implements Map.Entry, MappedEntry {
    public final ObjectList map;
    public final int index;
    public final int expectedModCount;

    public BackedMapEntry(ObjectList objectList, int index) {
        this.map = objectList;
        this.index = index;
        this.expectedModCount = objectList.modCount;
    }

    public final void checkForComodification() {
        if (this.map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException("The backing map has been modified after this entry was obtained.");
        }
    }

    public final boolean equals(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            if (CollectionUtils.equal(entry.getKey(), getKey()) && CollectionUtils.equal(entry.getValue(), getValue())) {
                return true;
            }
        }
        return false;
    }

    public final Object getKey() {
        checkForComodification();
        return this.map.keys[this.index];
    }

    public final Object getValue() {
        checkForComodification();
        Object[] objArr = this.map.values;
        // getValue needs the values array to exist; when it is null this call throws
        // NullPointerException, whereas setValue allocates the array.
        objArr.getClass();
        return objArr[this.index];
    }

    public final int hashCode() {
        Object key = getKey();
        int hashCode = key != null ? key.hashCode() : 0;
        Object value = getValue();
        return hashCode ^ (value != null ? value.hashCode() : 0);
    }

    public final Object setValue(Object obj) {
        checkForComodification();
        ObjectList objectList = this.map;
        objectList.checkMutable();
        Object[] objArr = objectList.values;
        // Values are allocated lazily, sized to the keys array so that index fits.
        if (objArr == null) {
            int length = objectList.keys.length;
            if (length < 0) {
                Errors.throwIllegalArgument("capacity must be non-negative.");
                return null;
            }
            objArr = new Object[length];
            objectList.values = objArr;
        }
        int i = this.index;
        Object obj2 = objArr[i];
        objArr[i] = obj;
        return obj2;
    }

    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
