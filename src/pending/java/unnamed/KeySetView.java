/*
 * Presents an ObjectSetStorage as a java.util.Set; every operation acts directly on that storage
 * rather than on a copy. Both fields hold the same object: queries such as size, contains,
 * isEmpty, hashCode and toString read through storage, while mutations go through target.
 * removeAll performs its own hash lookup on the storage's metadata and keys arrays to find each
 * element's slot. retainAll scans the metadata words to visit every occupied slot and calls
 * removeAt on each one whose key is not in the argument.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class KeySetView implements ScatterCollection, Set, ScatterSetMarker {
    public final ObjectSetStorage storage;
    public final ObjectSetStorage target;

    public KeySetView(ObjectSetStorage scatterSet) {
        this.storage = scatterSet;
        this.target = scatterSet;
    }

    @Override
    public final boolean add(Object obj) {
        return this.target.add(obj);
    }

    @Override
    public final boolean addAll(Collection collection) {
        // getClass only forces a NullPointerException on a null argument; its result is unused.
        collection.getClass();
        Collection elements = collection;
        ObjectSetStorage objectSetStorage = this.target;
        int i = objectSetStorage.size;
        Iterator it = ((Collection) elements).iterator();
        while (it.hasNext()) {
            objectSetStorage.insert(it.next());
        }
        // Detects change only by comparing sizes, so adding elements that are all already present
        // returns false.
        return i != objectSetStorage.size;
    }

    @Override
    public final void clear() {
        this.target.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.storage.contains(obj);
    }

    @Override
    public final boolean containsAll(Collection elements) {
        elements.getClass();
        Iterator it = elements.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Requires the exact class, so a KeySetView never equals another Set implementation
            // even with the same elements; hashCode delegating to storage keeps equal views
            // hashing alike.
            if (obj != null && KeySetView.class == obj.getClass()) {
                KeySetView keySetView = (KeySetView) obj;
                if (this.storage.equals(keySetView.storage)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.storage.hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.storage.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new WrappedIterator(this);
    }

    @Override
    public final boolean remove(Object obj) {
        return this.target.remove(obj);
    }

    @Override
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        Iterable elements = (Iterable) collection;
        ObjectSetStorage objectSetStorage = this.target;
        int i = objectSetStorage.size;
        Iterator it = elements.iterator();
        elementLoop:
        while (true) {
            boolean hasNext = it.hasNext();
            int probeOffset = 0;
            if (!hasNext) {
                break;
            }
            Object obj = it.next();
            // hash the element, then probe the control bytes 8 slots at a time
            int hash = (obj != null ? obj.hashCode() : 0) * -862048943;
            int spread = hash ^ hash << 16;
            int h2 = spread & 0x7f;
            int capacity = objectSetStorage.capacity;
            int probeIndex = spread >>> 7 & capacity;
            while (true) {
                long[] metadata = objectSetStorage.metadata;
                int word = probeIndex >> 3;
                int shift = (probeIndex & 7) << 3;
                long low = metadata[word] >>> shift;
                // Reads 8 control bytes from probeIndex even when they straddle two longs, so
                // metadata needs a word after the one holding probeIndex. When shift is 0,
                // -(long)shift >> 63 is 0 and masks out the next word, since a Java shift by 64 is
                // a shift by 0. When shift is 24, the mask is all ones and the next word's low 3
                // bytes fill the top.
                long group = metadata[word + 1] << 64 - shift & -(long) shift >> 63 | low;
                long matchBits = h2 * 72340172838076673L ^ group;
                // Each byte of matches with its high bit set marks a slot whose control byte may
                // equal h2. Each candidate is confirmed with areEqual, and matches &= matches - 1
                // drops the lowest candidate before the next is tried.
                long matches = ~matchBits & matchBits - 72340172838076673L & 0x8080808080808080L;
                while (true) {
                    int slot;
                    if (matches != 0L) {
                        // Trailing zeros divided by 8 give the byte position inside the group;
                        // adding probeIndex and masking with capacity wraps it to a slot.
                        slot = (Long.numberOfTrailingZeros(matches) >> 3) + probeIndex & capacity;
                        if (!CollectionUtils.areEqual(objectSetStorage.keys[slot], obj)) {
                            matches &= matches - 1L;
                            continue;
                        }
                    } else {
                        // an empty slot in the group ends the search
                        if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                            // The step grows by 8 after each group without a hit. Starting at 3
                            // with capacity 63, the probe visits 3, 11, 27 and 51.
                            probeOffset += 8;
                            probeIndex = probeIndex + probeOffset & capacity;
                            break;
                        }
                        // No candidate matched and the group holds a slot that ends the search, so
                        // the element is absent and nothing is removed.
                        slot = -1;
                    }
                    if (slot >= 0) {
                        objectSetStorage.removeAt(slot);
                    }
                    continue elementLoop;
                }
            }
        }
        return i != objectSetStorage.size;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        ObjectSetStorage objectSetStorage = this.target;
        Object[] objArr = objectSetStorage.keys;
        int i = objectSetStorage.size;
        long[] control = objectSetStorage.metadata;
        // length is the index of the last long scanned, so the final long of metadata is never
        // read in this loop.
        int length = control.length - 2;
        if (length >= 0) {
            int i2 = 0;
            while (true) {
                long j = control[i2];
                // Skips a long whose every byte has its top bit set and its lowest bit clear. Any
                // other long may hold occupied slots and is walked one byte at a time.
                if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                    // Gives 8 for each long before the last scanned one and 7 for the last: with
                    // i2 equal to length, ~0 is -1 and -1 >>> 31 is 1.
                    int slotsInGroup = 8 - ((~(i2 - length)) >>> 31);
                    for (int i3 = 0; i3 < slotsInGroup; i3++) {
                        // A control byte below 128 marks a slot whose key is tested against the
                        // collection. The bytes walked come from j, read before any removeAt in
                        // this long.
                        if ((255 & j) < 128) {
                            int i4 = (i2 << 3) + i3;
                            if (!ListUtils.containsElement((Iterable) collection, objArr[i4])) {
                                objectSetStorage.removeAt(i4);
                            }
                        }
                        j >>= 8;
                    }
                    // A 7-slot pass happens only on the last long, so this break and the length
                    // check below guard the same bound.
                    if (slotsInGroup != 8) {
                        break;
                    }
                }
                if (i2 != length) {
                    i2++;
                } else {
                    break;
                }
            }
        }
        // True only when at least one slot was removed.
        return i != objectSetStorage.size;
    }

    @Override
    public final int size() {
        return this.storage.size;
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        objArr.getClass();
        return CollectionArrays.toTypedArray(this, objArr);
    }

    @Override
    public final String toString() {
        return this.storage.toString();
    }

    @Override
    public final Object[] toArray() {
        return CollectionArrays.toObjectArray(this);
    }
}
