/*
 * Presents a MutableScatterSet as a java.util.Set. Both fields hold the same set: reads go through
 * set and writes through mutableSet. Most operations forward directly. addAll and removeAll
 * instead work on the set's own storage, probing its metadata or relinking its insertion-order
 * nodes in place, and each returns whether the size changed across its loop.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ScatterSetAdapter implements ScatterCollection, Set, ScatterSetMarker {
    public final MutableScatterSet mutableSet;
    public final MutableScatterSet set;

    public ScatterSetAdapter(MutableScatterSet set) {
        this.set = set;
        this.mutableSet = set;
    }

    @Override
    public final boolean add(Object element) {
        return this.mutableSet.add(element);
    }

    @Override
    public final boolean addAll(Collection elements) {
        MutableScatterSet s = this.mutableSet;
        int result = s.size;
        for (Object e : (Iterable) elements) {
            if (s.contains(e)) {
                continue;
            }
            // Elements already present are skipped above, so findInsertIndex is only asked for
            // slots for new elements.
            int index = s.findInsertIndex(e);
            s.elements[index] = e;
            long[] nodes = s.nodes;
            int tail = s.tail;
            // Link the slot after the current tail of the insertion order.
            nodes[index] = tail & 0x7fffffffL | 0x3fffffff80000000L;
            if (tail != Integer.MAX_VALUE) {
                // Keeps the old tail's previous link and top two bits and replaces only its next
                // link. With tail 5 and index 9, node 5 now points on to 9 and node 9 points back
                // to 5.
                nodes[tail] = (index & 0x7fffffffL) << 31 | nodes[tail] & 0xc00000007fffffffL;
            }
            s.tail = index;
            if (s.head == Integer.MAX_VALUE) {
                s.head = index;
            }
        }
        return result != s.size;
    }

    @Override
    public final void clear() {
        this.mutableSet.clear();
    }

    @Override
    public final boolean contains(Object element) {
        return this.set.contains(element);
    }

    @Override
    public final boolean containsAll(Collection elements) {
        for (Object e : (Iterable) elements) {
            if (!this.set.contains(e)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        return this.set.equals(((ScatterSetAdapter) other).set);
    }

    @Override
    public final int hashCode() {
        return this.set.hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.set.size == 0;
    }
    @Override
    public final Iterator iterator() {
        return new WrappedIterator(this);
    }

    @Override
    public final boolean remove(Object element) {
        return this.mutableSet.remove(element);
    }

    @Override
    public final boolean removeAll(Collection elements) {
        MutableScatterSet s = this.mutableSet;
        int result = s.size;
        outer:
        for (Object e : (Iterable) elements) {
            // Hash the element and probe the metadata groups for a matching slot.
            int hash = (e != null ? e.hashCode() : 0) * -862048943;
            hash ^= hash << 16;
            // The low 7 bits are compared against metadata bytes, while the bits above them choose
            // where probing starts.
            int hash2 = hash & 0x7f;
            int mask = s.mask;
            int probeOffset = (hash >>> 7) & mask;
            int probeIndex = 0;
            while (true) {
                long[] metadata = s.metadata;
                int slot = probeOffset >> 3;
                int shift = (probeOffset & 7) << 3;
                // Reads eight metadata bytes starting at probeOffset, which may straddle two
                // longs. When shift is 0 the mask term is zero and drops the second long, because
                // a Java shift by 64 would not clear it.
                long group = ((metadata[slot + 1] << (64 - shift)) & (-(long) shift >> 63)) | (metadata[slot] >>> shift);
                long match = hash2 * 72340172838076673L ^ group;
                // Multiplying by this constant copies hash2 into all eight byte lanes, so a zero
                // lane after the xor marks a candidate. The test can give false hits, which the
                // equality check below filters out.
                long candidates = ~match & (match - 72340172838076673L) & 0x8080808080808080L;
                while (candidates != 0L) {
                    int index = ((Long.numberOfTrailingZeros(candidates) >> 3) + probeOffset) & mask;
                    if (CollectionUtils.areEqual(s.elements[index], e)) {
                        s.removeElementAt(index);
                        continue outer;
                    }
                    candidates &= candidates - 1L;
                }
                if ((group & (~group << 6) & 0x8080808080808080L) != 0L) {
                    // An empty slot ends the probe: the element is not present.
                    continue outer;
                }
                probeIndex += 8;
                // Each miss widens the jump by another eight slots, wrapping by mask.
                probeOffset = (probeOffset + probeIndex) & mask;
            }
        }
        return result != s.size;
    }

    @Override
    public final boolean retainAll(Collection elements) {
        return this.mutableSet.retainElements(elements);
    }

    @Override
    public final int size() {
        return this.set.size;
    }

    @Override
    public final Object[] toArray() {
        return GameUtil.toObjectArray(this);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        return GameUtil.toTypedArray(this, array);
    }

    @Override
    public final String toString() {
        return this.set.toString();
    }
}
