package unnamed;

import java.util.Arrays;

/**
 * A map from int keys (0 and up, below the capacity it is made for) to int values, with
 * Integer.MIN_VALUE standing for "no entry". A small key range is a plain array (dense); a large
 * one, which a rival's rail search fills only here and there, an open-addressing table whose free
 * slots hold key -1.
 */
public final class IntTable {
    // Above this many keys a full array would cost more than the few entries a search sets.
    static final int DENSE_LIMIT = 1 << 16;

    public final boolean dense;
    public int count;
    public int[] keys;
    public int[] values;

    public IntTable(int capacity) {
        this.dense = capacity <= DENSE_LIMIT;
        if (this.dense) {
            this.values = new int[Math.max(capacity, 1)];
            Arrays.fill(this.values, Integer.MIN_VALUE);
        } else {
            this.keys = new int[16];
            Arrays.fill(this.keys, -1);
            this.values = new int[16];
        }
    }

    public final int get(int key) {
        if (this.dense) {
            return key >= 0 && key < this.values.length ? this.values[key] : Integer.MIN_VALUE;
        }
        int slot = slotOf(this.keys, key);
        return this.keys[slot] == key ? this.values[slot] : Integer.MIN_VALUE;
    }

    public final void put(int key, int value) {
        if (this.dense) {
            if (this.values[key] == Integer.MIN_VALUE) {
                this.count++;
            }
            this.values[key] = value;
            return;
        }
        // Kept at most half full, so a probe always ends at the key or at a free slot.
        if ((this.count + 1) * 2 > this.keys.length) {
            grow();
        }
        int slot = slotOf(this.keys, key);
        if (this.keys[slot] != key) {
            this.keys[slot] = key;
            this.count++;
        }
        this.values[slot] = value;
    }

    public final void clear() {
        this.count = 0;
        if (this.dense) {
            Arrays.fill(this.values, Integer.MIN_VALUE);
        } else {
            Arrays.fill(this.keys, -1);
        }
    }

    /** The keys that hold an entry, ascending: the order a save writes them in. */
    public final int[] sortedKeys() {
        int[] out = new int[this.count];
        int n = 0;
        if (this.dense) {
            for (int key = 0; key < this.values.length && n < out.length; key++) {
                if (this.values[key] != Integer.MIN_VALUE) {
                    out[n++] = key;
                }
            }
        } else {
            for (int key : this.keys) {
                if (key >= 0) {
                    out[n++] = key;
                }
            }
            Arrays.sort(out, 0, n);
        }
        return n == out.length ? out : Arrays.copyOf(out, n);
    }

    // The slot holding key, or the free slot where it would go. keys.length is a power of two.
    static int slotOf(int[] keys, int key) {
        int mask = keys.length - 1;
        int slot = (key * 0x9E3779B1 >>> 7) & mask;
        while (keys[slot] != key && keys[slot] != -1) {
            slot = (slot + 1) & mask;
        }
        return slot;
    }

    private void grow() {
        int[] oldKeys = this.keys;
        int[] oldValues = this.values;
        this.keys = new int[oldKeys.length * 2];
        Arrays.fill(this.keys, -1);
        this.values = new int[oldKeys.length * 2];
        for (int i = 0; i < oldKeys.length; i++) {
            if (oldKeys[i] >= 0) {
                int slot = slotOf(this.keys, oldKeys[i]);
                this.keys[slot] = oldKeys[i];
                this.values[slot] = oldValues[i];
            }
        }
    }
}
