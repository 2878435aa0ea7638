/*
 * A map from long keys to objects, held in parallel keys and values arrays with e11.d as the
 * lookup. A non-negative lookup result is used as the entry's slot, and a negative one as the
 * complement of the insertion point. remove does not shift entries: it marks the value with the
 * sentinel r31.p and sets hasGarbage. keyAt, valueAt, size2, and put when the arrays are full each
 * compact the sentinels away, so positions count only live entries. Capacity is taken from sizes
 * of the form 2^n - 12 bytes, divided into 8-byte slots.
 */
package unnamed;

import java.util.Arrays;

public final class LongObjectSparseArray implements Cloneable {
    /**
     * values[i] belongs to keys[i]; only the first size slots are in use.
     */
    public long[] keys;
    public Object[] values;
    /**
     * Until the next compaction this count includes slots marked as deleted.
     */
    public int size;
    public boolean hasGarbage;

    public LongObjectSparseArray() {
        this(10);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        LongObjectSparseArray copy = (LongObjectSparseArray) super.clone();
        // The arrays are copied, so changes to the clone's structure do not reach this map, but
        // the stored value objects are shared.
        copy.keys = (long[]) this.keys.clone();
        copy.values = (Object[]) this.values.clone();
        return copy;
    }

    public final long keyAt(int index) {
        // An out-of-range index is reported through db.s; if that call returns, the result is 0.
        if (index < 0 || index >= this.size) {
            db.s(HashUtils.concat("Expected index to be within 0..size()-1, but was ", index));
            return 0L;
        }
        // Compaction slides live entries down over sentinel slots and nulls the slots they leave,
        // so index counts live entries only.
        if (this.hasGarbage) {
            int count = this.size;
            long[] keyArray = this.keys;
            Object[] valueArray = this.values;
            int target = 0;
            for (int source = 0; source < count; source++) {
                Object value = valueArray[source];
                if (value != r31.p) {
                    if (source != target) {
                        keyArray[target] = keyArray[source];
                        valueArray[target] = value;
                        valueArray[source] = null;
                    }
                    target++;
                }
            }
            this.hasGarbage = false;
            this.size = target;
        }
        return this.keys[index];
    }

    public final void put(long key, Object value) {
        Object deleted = r31.p;
        // A hit replaces the value in place, and this also revives a slot that was marked as
        // deleted.
        int found = e11.d(this.keys, this.size, key);
        if (found >= 0) {
            this.values[found] = value;
            return;
        }
        // For example, a lookup result of -3 gives insertion point 2.
        int index = ~found;
        int count = this.size;
        if (index < count) {
            Object[] valueArray = this.values;
            // A sentinel at the insertion point can take the new key directly, because the key
            // belongs in that position between its neighbours.
            if (valueArray[index] == deleted) {
                this.keys[index] = key;
                valueArray[index] = value;
                return;
            }
        }
        // Compacting only when the arrays are full avoids a pass on every insert; the insertion
        // point is then searched again because the entries have moved.
        if (this.hasGarbage && count >= this.keys.length) {
            long[] keyArray = this.keys;
            Object[] valueArray = this.values;
            int target = 0;
            for (int source = 0; source < count; source++) {
                Object current = valueArray[source];
                if (current != deleted) {
                    if (source != target) {
                        keyArray[target] = keyArray[source];
                        valueArray[target] = current;
                        valueArray[source] = null;
                    }
                    target++;
                }
            }
            this.hasGarbage = false;
            this.size = target;
            index = ~e11.d(this.keys, target, key);
        }
        int currentSize = this.size;
        if (currentSize >= this.keys.length) {
            // Grow to the next power-of-two byte size minus 12.
            int bytes = (currentSize + 1) * 8;
            // Example: size 10 gives 88 bytes; the candidates are 4, 20, 52 and 116, so 116 is
            // chosen and the capacity becomes 14 slots.
            for (int shift = 4; shift < 32; shift++) {
                int candidate = (1 << shift) - 12;
                if (bytes <= candidate) {
                    bytes = candidate;
                    break;
                }
            }
            int capacity = bytes / 8;
            this.keys = Arrays.copyOf(this.keys, capacity);
            this.values = Arrays.copyOf(this.values, capacity);
        }
        int used = this.size;
        if (used - index != 0) {
            long[] keyArray = this.keys;
            // Both arrays shift the same range, entries index..used-1, one slot to the right so
            // that index is free for the new pair.
            bh.M0(keyArray, keyArray, index + 1, index, used);
            Object[] valueArray = this.values;
            bh.N0(valueArray, valueArray, index + 1, index, this.size);
        }
        this.keys[index] = key;
        this.values[index] = value;
        this.size++;
    }

    public final void remove(long key) {
        int found = e11.d(this.keys, this.size, key);
        if (found >= 0) {
            Object current = this.values[found];
            Object deleted = r31.p;
            if (current != deleted) {
                this.values[found] = deleted;
                this.hasGarbage = true;
            }
        }
    }

    /**
     * Returns the count of live entries, compacting first if there are deleted slots.
     */
    public final int size2() {
        if (this.hasGarbage) {
            int count = this.size;
            long[] keyArray = this.keys;
            Object[] valueArray = this.values;
            int target = 0;
            for (int source = 0; source < count; source++) {
                Object value = valueArray[source];
                if (value != r31.p) {
                    if (source != target) {
                        keyArray[target] = keyArray[source];
                        valueArray[target] = value;
                        valueArray[source] = null;
                    }
                    target++;
                }
            }
            this.hasGarbage = false;
            this.size = target;
        }
        return this.size;
    }

    public final Object valueAt(int index) {
        if (index < 0 || index >= this.size) {
            db.s(HashUtils.concat("Expected index to be within 0..size()-1, but was ", index));
            return null;
        }
        if (this.hasGarbage) {
            int count = this.size;
            long[] keyArray = this.keys;
            Object[] valueArray = this.values;
            int target = 0;
            for (int source = 0; source < count; source++) {
                Object value = valueArray[source];
                if (value != r31.p) {
                    if (source != target) {
                        keyArray[target] = keyArray[source];
                        valueArray[target] = value;
                        valueArray[source] = null;
                    }
                    target++;
                }
            }
            this.hasGarbage = false;
            this.size = target;
        }
        return this.values[index];
    }

    @Override
    public final String toString() {
        // Calling size2 first compacts the map, so the keyAt and valueAt calls in the loop do not
        // move entries while it runs.
        if (size2() <= 0) {
            return "{}";
        }
        // The buffer is presized at 28 characters per entry.
        StringBuilder sb = new StringBuilder(this.size * 28);
        sb.append('{');
        int count = this.size;
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(keyAt(i));
            sb.append('=');
            Object value = valueAt(i);
            // A map stored inside itself is written as a label so that printing does not recurse.
            if (value != this) {
                sb.append(value);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }

    public LongObjectSparseArray(int initialCapacity) {
        if (initialCapacity == 0) {
            // Zero capacity uses the shared e11 arrays; the first put that finds them full
            // replaces them through Arrays.copyOf.
            this.keys = e11.h;
            this.values = e11.i;
        } else {
            // Round the byte size up to the next power of two minus 12.
            int bytes = initialCapacity * 8;
            // Example: 10 slots give 80 bytes, which rounds up to 116 and so to 14 slots; this is
            // also what the no-argument constructor gets.
            for (int shift = 4; shift < 32; shift++) {
                int candidate = (1 << shift) - 12;
                if (bytes <= candidate) {
                    bytes = candidate;
                    break;
                }
            }
            int capacity = bytes / 8;
            this.keys = new long[capacity];
            this.values = new Object[capacity];
        }
    }
}
