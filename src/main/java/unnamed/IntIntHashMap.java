/*
 * Maps int keys to int values in one of two modes fixed at construction, and reports a missing key
 * as Integer.MIN_VALUE. A positive capacity gives a direct table indexed by the key itself, plus a
 * usedSlots list that lets clear reset only the touched entries. Zero or negative capacity gives a
 * 4096-slot open-addressed table with linear probing that doubles once more than half full. size
 * counts distinct stored keys in both modes.
 */
package unnamed;

import java.util.Arrays;

public final class IntIntHashMap {
    public final boolean isDirectMapped;
    public int mask;
    public int size;
    public int[] keys;
    public int[] values;
    public int[] usedSlots;

    public IntIntHashMap(int capacity) {
        int slotCount;
        boolean direct;
        int usedCount = 0;
        if (capacity > 0) {
            slotCount = capacity;
        } else {
            slotCount = 4096;
        }
        if (capacity > 0) {
            direct = true;
        } else {
            direct = false;
        }
        this.isDirectMapped = direct;
        // Direct mode leaves keys empty, so mask becomes -1. Hashed mode marks every key slot -1,
        // which means empty.
        int keyCount = direct ? 0 : slotCount;
        int[] keyArray = new int[keyCount];
        for (int index = 0; index < keyCount; index++) {
            keyArray[index] = -1;
        }
        this.keys = keyArray;
        int[] valueArray = new int[direct ? capacity : slotCount];
        if (direct) {
            for (int index = 0; index < capacity; index++) {
                valueArray[index] = Integer.MIN_VALUE;
            }
        }
        this.values = valueArray;
        this.mask = keyArray.length - 1;
        if (direct) {
            usedCount = 1024;
        }
        this.usedSlots = new int[usedCount];
    }

    public final void clear() {
        int count = this.size;
        if (!this.isDirectMapped) {
            if (count != 0) {
                // Hashed clear resets only the keys; the old values stay in place but can no
                // longer be reached.
                ArrayUtils.fill(this.keys, -1);
                this.size = 0;
                return;
            }
            return;
        }
        if (count != 0) {
            int[] valueArray = this.values;
            // Only the first length/8 new keys are recorded in usedSlots, so a small size can be
            // undone slot by slot. For example, capacity 800 lists up to 100 keys, and a size of
            // 101 or more refills all 800 entries.
            if (count <= valueArray.length / 8) {
                for (int index = 0; index < count; index++) {
                    this.values[this.usedSlots[index]] = Integer.MIN_VALUE;
                }
            } else {
                Arrays.fill(valueArray, 0, valueArray.length, Integer.MIN_VALUE);
            }
            this.size = 0;
        }
    }

    public final int get(int key) {
        if (this.isDirectMapped) {
            // A direct lookup needs 0 <= key < capacity; an entry never written already holds
            // Integer.MIN_VALUE.
            return this.values[key];
        }
        // Multiplies the key, mixes in its high half, then masks and probes forward. A negative
        // slot ends the probe as empty, so stored keys must be non-negative.
        int slot = -1640531527 * key ^ key >>> 16;
        while (true) {
            slot &= this.mask;
            int current = this.keys[slot];
            if (current == key) {
                return this.values[slot];
            }
            if (current < 0) {
                return Integer.MIN_VALUE;
            }
            slot++;
        }
    }

    public final void put(int key, int value) {
        if (!this.isDirectMapped) {
            int slot = -1640531527 * key ^ key >>> 16;
            int[] oldKeys;
            while (true) {
                slot &= this.mask;
                oldKeys = this.keys;
                int current = oldKeys[slot];
                if (current == key) {
                    this.values[slot] = value;
                    return;
                }
                if (current < 0) {
                    break;
                }
                slot++;
            }
            oldKeys[slot] = key;
            int[] oldValues = this.values;
            oldValues[slot] = value;
            // Grows once size passes half the slots, for example on the 2049th key in 4096 slots.
            // The rebuild reinserts each key through put, which counts size up again from zero.
            if (++this.size * 2 > oldKeys.length) {
                int[] newKeys = new int[oldKeys.length * 2];
                for (int index = 0; index < newKeys.length; index++) {
                    newKeys[index] = -1;
                }
                this.keys = newKeys;
                this.values = new int[oldKeys.length * 2];
                this.mask = newKeys.length - 1;
                this.size = 0;
                for (int index = 0; index < oldKeys.length; index++) {
                    int oldKey = oldKeys[index];
                    if (oldKey >= 0) {
                        put(oldKey, oldValues[index]);
                    }
                }
            }
            return;
        }
        int[] valueArray = this.values;
        // Integer.MIN_VALUE marks an empty direct entry, so a key is listed and counted only when
        // it is stored into such an entry.
        if (valueArray[key] == Integer.MIN_VALUE) {
            int count = this.size;
            if (count < valueArray.length / 8) {
                int[] slots = this.usedSlots;
                if (count == slots.length) {
                    slots = Arrays.copyOf(slots, count * 2);
                    this.usedSlots = slots;
                }
                slots[this.size] = key;
            }
        }
        if (this.values[key] == Integer.MIN_VALUE) {
            this.size++;
        }
        this.values[key] = value;
    }
}
