/*
 * Exposes a HashSet2 as a java.util.Set. Queries go through backing and changes go through target,
 * and the constructor sets both to the same set, so changes made through the view show up in the
 * set. Bulk removal and retention work directly on the set's layout: a long array of control
 * bytes, one byte per slot, beside a keys array. Matching slots are dropped with removeAt. Bulk
 * operations report a change by comparing the set's size before and after.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ObjectSetView implements SetMarker, Set, SetMarkerSecondary {
    /**
     * contains, containsAll, equals, hashCode, isEmpty, size and toString read this; the mutators
     * use target.
     */
    public final HashSet2 backing;
    public final HashSet2 target;

    public ObjectSetView(HashSet2 hashSet2) {
        this.backing = hashSet2;
        this.target = hashSet2;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean add(Object obj) {
        return this.target.add(obj);
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean addAll(Collection elements) {
        HashSet2 hashSet2 = this.target;
        // Returns true only when the size differs afterwards, so elements that addElement does not
        // insert don't count as a change.
        int i = hashSet2.size;
        Iterator it = elements.iterator();
        while (it.hasNext()) {
            hashSet2.addElement(it.next());
        }
        return i != hashSet2.size;
    }

    @Override // java.util.Collection, java.util.Set
    public final void clear() {
        this.target.clear();
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean contains(Object obj) {
        return this.backing.contains(obj);
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean containsAll(Collection elements) {
        Iterator it = elements.iterator();
        while (it.hasNext()) {
            if (!this.backing.contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another ObjectSetView, not any Set, can be equal; the two are then compared by
        // their backing sets.
        return obj != null && ObjectSetView.class == obj.getClass() && this.backing.equals(((ObjectSetView) obj).backing);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.backing.hashCode();
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean isEmpty() {
        return this.backing.isEmpty();
    }

    @Override // java.util.Collection, java.util.Set, java.lang.Iterable
    public final Iterator iterator() {
        return new SetIterator(this);
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean remove(Object obj) {
        return this.target.remove(obj);
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean removeAll(Collection elements) {
        HashSet2 hashSet2 = this.target;
        int initialSize = hashSet2.size;
        Iterator iterator = elements.iterator();
        // Probes the open-addressing table for each element and removes the slot it occupies
        outer:
        while (true) {
            boolean hasNext = iterator.hasNext();
            int probeStep = 0;
            if (!hasNext) {
                break;
            }
            Object element = iterator.next();
            // A null element hashes as 0. A multiply and a shift-xor then mix the hash: its low 7
            // bits become the fingerprint, and the bits above them, masked by capacity (used
            // directly as a bit mask), pick the first probe slot.
            int hash = (element != null ? element.hashCode() : 0) * -862048943;
            int mixed = hash ^ hash << 16;
            int fingerprint = mixed & 0x7f;
            int mask = hashSet2.capacity;
            int probe = mixed >>> 7 & mask;
            while (true) {
                long[] control = hashSet2.control;
                // Reads the eight control bytes starting at slot probe, joining two adjacent longs
                // when probe is not a multiple of 8. For example, probe 11 takes bytes 3 to 7 of
                // word 1 and bytes 0 to 2 of word 2. The mask term drops the second word when
                // shift is 0, because a Java long shift by 64 bits is a shift by 0.
                int word = probe >> 3;
                int shift = (probe & 7) << 3;
                long low = control[word] >>> shift;
                long group = control[word + 1] << 64 - shift & -(long) shift >> 63 | low;
                long matches = fingerprint * 72340172838076673L ^ group;
                // Candidate bits mark bytes of the group that may hold the fingerprint. Each one
                // is confirmed by comparing keys, and a mismatch clears the lowest candidate bit
                // and tries the next.
                long candidates = ~matches & matches - 72340172838076673L & 0x8080808080808080L;
                while (true) {
                    int index;
                    if (candidates != 0L) {
                        index = (Long.numberOfTrailingZeros(candidates) >> 3) + probe & mask;
                        if (!CollectionUtils.areEqual(hashSet2.keys[index], element)) {
                            candidates &= candidates - 1L;
                            continue;
                        }
                    } else {
                        // When no candidate is left and the group passes this stop test, the
                        // element is taken as absent (index -1) and skipped. Otherwise the probe
                        // moves on by a step that grows by 8 each round, +8 then +16 then +24,
                        // wrapped by the mask; the step restarts at 0 for each element.
                        if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                            probeStep += 8;
                            probe = probe + probeStep & mask;
                            break;
                        }
                        index = -1;
                    }
                    if (index >= 0) {
                        hashSet2.removeAt(index);
                    }
                    continue outer;
                }
            }
        }
        return initialSize != hashSet2.size;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean retainAll(Collection elements) {
        HashSet2 hashSet2 = this.target;
        Object[] objArr = hashSet2.keys;
        int i = hashSet2.size;
        long[] jArr = hashSet2.control;
        int length = jArr.length - 2;
        if (length >= 0) {
            int i2 = 0;
            while (true) {
                long j = jArr[i2];
                // Words that fail this test hold no occupied slot and are skipped whole. In other
                // words, each byte below 128 marks an occupied slot whose key is looked up in
                // elements with a linear contains.
                if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                    // Gives 8 for each word before the last and 7 for word length itself: with
                    // length 3, word 3 has i2 - length = 0, ~0 is -1, and -1 >>> 31 is 1.
                    int i3 = 8 - ((~(i2 - length)) >>> 31);
                    for (int i4 = 0; i4 < i3; i4++) {
                        if ((255 & j) < 128) {
                            // Slot index is word times 8 plus byte position; j is a local copy
                            // taken before this loop, so removeAt changing the control array does
                            // not change which bytes this pass visits.
                            int i5 = (i2 << 3) + i4;
                            if (!CollectionsKt.contains((Iterable) elements, objArr[i5])) {
                                hashSet2.removeAt(i5);
                            }
                        }
                        j >>= 8;
                    }
                    if (i3 != 8) {
                        break;
                    }
                }
                if (i2 == length) {
                    break;
                }
                i2++;
            }
        }
        int i6 = hashSet2.size;
        return i != i6;
    }

    @Override // java.util.Collection, java.util.Set
    public final int size() {
        return this.backing.size;
    }

    @Override // java.util.Collection, java.util.Set
    public final Object[] toArray() {
        return CollectionUtils.collectionToArray(this);
    }

    @Override // java.util.Collection, java.util.Set
    public final Object[] toArray(Object[] array) {
        return CollectionUtils.collectionToTypedArray(this, array);
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.backing.toString();
    }
}
