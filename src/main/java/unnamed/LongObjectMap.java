/*
 * Stores long-to-object entries in parallel keys and values arrays indexed by slot, with control
 * bytes packed eight to a long so each lookup step tests a whole group of eight slots. Every
 * operation hashes the key, keeps the low seven bits as the tag written into the control byte, and
 * uses the remaining bits as the start of a probe that advances by a step growing by eight each
 * round. get, containsKey, remove and put all share this probe loop. put also calls findEmptySlot
 * for a free or deleted slot and, when growthLeft runs out, either rehashes in place or grows the
 * table through initialize. equals, hashCode and toString find entries by scanning control words
 * for bytes below 0x80.
 */
package unnamed;

import java.util.Arrays;

/**
 * Open-addressing hash map from long keys to objects. Each slot has one control
 * byte in {@link #control}: 0x80 marks an empty slot, 0xfe a deleted one, 0xff the
 * sentinel, and values below 0x80 hold the low seven bits of the key's hash.
 */
public final class LongObjectMap {
    /**
     * Holds the slot count itself, which is at least 7 once storage is allocated and 0 when it is
     * not; probe positions are wrapped with & against it, and the sentinel byte sits at this
     * index.
     */
    public int capacityMask;
    /**
     * Slot i lives in word i >> 3 at bits (i & 7) * 8. After the sentinel comes a copy of the
     * first group, so an eight-byte read that runs past the last slot still sees the wrapped
     * slots.
     */
    public long[] control;
    /**
     * The number of inserts into empty (not deleted) slots that put may still make before it must
     * rehash, kept as growthLimit(capacity) - size.
     */
    public int growthLeft;
    /**
     * A key is meaningful only where its control byte is below 0x80; remove and clear leave stale
     * keys behind.
     */
    public long[] keys;
    /**
     * A null here under a live control byte is a real null mapping, which is why equals consults
     * containsKey.
     */
    public Object[] values;
    public int size;

    /**
     * Starts from the shared empty arrays, then initialize allocates storage for
     * GroupSizing.capacityFor(initialCapacity); a negative argument goes to
     * Logger.throwIllegalArgument instead.
     */
    public LongObjectMap(int initialCapacity) {
        if (initialCapacity >= 0) {
            this.control = GroupSizing.EMPTY_CONTROL;
            this.keys = LongArrays.EMPTY;
            this.values = ObjectArrays.EMPTY;
            initialize(GroupSizing.capacityFor(initialCapacity));
            return;
        }
        String str = "Capacity must be a positive value.";
        Logger.throwIllegalArgument(str);
        throw null;
    }

    /**
     * Marks every slot empty, puts back the sentinel at byte capacityMask, drops value references,
     * and resets growthLeft to the full limit because size is now 0.
     */
    public final void clear() {
        this.size = 0;
        long[] control = this.control;
        if (control != GroupSizing.EMPTY_CONTROL) {
            // Fills every word, the clone group included, with 0x80 bytes, which also wipes the
            // sentinel.
            ArrayUtils.fill(control, -9187201950435737472L);
            long[] control2 = this.control;
            int capacity = this.capacityMask;
            int index = capacity >> 3;
            long word = control2[index];
            // Example: with capacity 15 the sentinel goes in word 1 at bits 56 to 63, which is
            // byte 15 overall.
            long sentinel = 255L << ((capacity & 7) << 3);
            control2[index] = word & ~sentinel | sentinel;
        }
        // Only value references are cleared; the stale keys are hidden by the empty control bytes.
        ArrayUtils.clearRange(this.values, 0, this.capacityMask);
        this.growthLeft = GroupSizing.growthLimit(this.capacityMask) - this.size;
    }

    /**
     * Uses the same probe as get but reports presence, so a key mapped to null still returns true.
     */
    public final boolean containsKey(long key) {
        // The mixed hash supplies both parts: its low seven bits are the tag compared against
        // control bytes, and the rest, shifted right by seven, picks the first slot to probe.
        int hash = Long.hashCode(key) * -862048943;
        int mixed = hash ^ hash << 16;
        int tag = mixed & 0x7f;
        int mask = this.capacityMask;
        int probe = mixed >>> 7 & mask;
        int step = 0;
        while (true) {
            long[] control = this.control;
            int index = probe >> 3;
            int shift = (probe & 7) << 3;
            long low = control[index] >>> shift;
            // Reads the eight control bytes starting at probe even when they straddle two words.
            // -(long) shift >> 63 is all ones for a nonzero shift and zero otherwise, which drops
            // the next word when probe is word-aligned, since a Java shift by 64 would leave that
            // word unshifted.
            long group = control[index + 1] << 64 - shift & -(long) shift >> 63 | low;
            long diff = tag * 72340172838076673L ^ group;
            // Multiplying the tag by 0x0101010101010101 repeats it in every byte, so the XOR
            // zeroes each matching byte. The zero-byte test then sets bit 7 of each zero byte, and
            // it can also flag a byte next to a real match, so every hit is confirmed against
            // keys.
            long matches = ~diff & diff - 72340172838076673L & 0x8080808080808080L;
            while (true) {
                int slot;
                if (matches != 0L) {
                    // Takes the lowest flagged byte first and adds its index in the group to
                    // probe, wrapping with the mask; for example, probe 13 with a hit in byte 4
                    // gives 17 & 15 = 1 when capacity is 15.
                    slot = (Long.numberOfTrailingZeros(matches) >> 3) + probe & mask;
                    if (keys[slot] != key) {
                        // Clears the lowest flagged bit so the next candidate in this group is
                        // tried.
                        matches &= matches - 1L;
                        continue;
                    }
                } else {
                    // Only an empty byte (0x80) has bit 7 set and bit 1 clear, so this asks
                    // whether the group holds an empty slot. Deleted and sentinel bytes do not end
                    // the search, and a group without an empty slot sends the probe on.
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        step += 8;
                        // The step grows by eight each round, so offsets from the start run 8, 24,
                        // 48 and so on.
                        probe = probe + step & mask;
                        break;
                    }
                    slot = -1;
                }
                return slot >= 0;
            }
        }
    }

    /**
     * Takes the hash already shifted right by seven and walks the same probe sequence, returning
     * the first slot that is empty or deleted.
     */
    public final int findEmptySlot(int hash) {
        int mask = this.capacityMask;
        int probe = hash & mask;
        int step = 0;
        while (true) {
            long[] control = this.control;
            int index = probe >> 3;
            int shift = (probe & 7) << 3;
            long low = control[index] >>> shift;
            long group = control[index + 1] << 64 - shift & -(long) shift >> 63 | low;
            // This test uses bit 0 instead: 0x80 and 0xfe both have bit 7 set and bit 0 clear,
            // while 0xff and tag bytes do not, so a deleted slot can be handed out for reuse.
            long empties = group & ~group << 7 & 0x8080808080808080L;
            if (empties != 0L) {
                // The first qualifying byte of the group, wrapped by the mask.
                return probe + (Long.numberOfTrailingZeros(empties) >> 3) & mask;
            }
            step += 8;
            probe = probe + step & mask;
        }
    }

    /**
     * Returns the value mapped to key, or null when the key is absent.
     */
    public final Object get(long key) {
        int hash = Long.hashCode(key) * -862048943;
        int mixed = hash ^ hash << 16;
        int tag = mixed & 0x7f;
        int mask = this.capacityMask;
        int probe = mixed >>> 7 & mask;
        int step = 0;
        while (true) {
            long[] control = this.control;
            int index = probe >> 3;
            int shift = (probe & 7) << 3;
            long low = control[index] >>> shift;
            long group = control[index + 1] << 64 - shift & -(long) shift >> 63 | low;
            long diff = tag * 72340172838076673L ^ group;
            long matches = ~diff & diff - 72340172838076673L & 0x8080808080808080L;
            while (true) {
                int slot;
                if (matches != 0L) {
                    slot = (Long.numberOfTrailingZeros(matches) >> 3) + probe & mask;
                    if (keys[slot] != key) {
                        matches &= matches - 1L;
                        continue;
                    }
                } else {
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        step += 8;
                        probe = probe + step & mask;
                        break;
                    }
                    slot = -1;
                }
                // A missing key and a stored null both come back as null.
                if (slot >= 0) {
                    return values[slot];
                }
                return null;
            }
        }
    }

    /**
     * Allocates fresh empty storage for capacity slots but keeps size, so growthLeft already
     * accounts for the entries that put is about to copy back in.
     */
    public final void initialize(int capacity) {
        int normalized;
        if (capacity > 0) {
            // Any positive request gets at least seven slots after GroupSizing.normalize.
            normalized = Math.max(7, GroupSizing.normalize(capacity));
        } else {
            normalized = 0;
        }
        this.capacityMask = normalized;
        long[] control;
        if (normalized == 0) {
            control = GroupSizing.EMPTY_CONTROL;
        } else {
            // Makes room for the slots, the sentinel and an eight-byte clone group, rounded up to
            // whole words: capacity 7 gives (22 & ~7) >> 3 = 2 words, and capacity 15 gives (30 &
            // ~7) >> 3 = 3.
            int length = (normalized + 15 & ~7) >> 3;
            control = new long[length];
            Arrays.fill(control, 0, length, -9187201950435737472L);
        }
        this.control = control;
        // Places 0xff at byte index normalized, just past the last slot.
        int index = normalized >> 3;
        long word = control[index];
        long sentinel = 255L << ((normalized & 7) << 3);
        control[index] = word & ~sentinel | sentinel;
        this.growthLeft = GroupSizing.growthLimit(this.capacityMask) - this.size;
        this.keys = new long[normalized];
        this.values = new Object[normalized];
    }

    /**
     * The maps are equal when the other object is a LongObjectMap of the same size and each live
     * entry of this map is found there with an equal value; capacity and slot order do not matter.
     */
    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof LongObjectMap)) {
            return false;
        }
        LongObjectMap other = (LongObjectMap) object;
        if (other.size != size) {
            return false;
        }
        long[] keys = this.keys;
        Object[] values = this.values;
        long[] control = this.control;
        // Every control word is scanned except the final clone word.
        int lastGroup = control.length - 2;
        if (0 <= lastGroup) {
            int group = 0;
            while (true) {
                long word = control[group];
                // Skips a word when every byte has bit 7 set and bit 0 clear, meaning all eight
                // slots are empty or deleted.
                if ((((~word << 7) & word) & -9187201950435737472L) != -9187201950435737472L) {
                    // Eight bytes are read per word except seven in word lastGroup; with capacity
                    // 15 that word holds slots 8 to 14 plus the sentinel at byte 15.
                    int slotsInGroup = 8 - ((~(group - lastGroup)) >>> 31);
                    for (int k = 0; k < slotsInGroup; k++) {
                        // A low byte below 0x80 is a live entry, and the word is shifted right by
                        // one byte per slot.
                        if ((0xffL & word) < 128L) {
                            int slot = (group << 3) + k;
                            long key = keys[slot];
                            Object value = values[slot];
                            if (value == null) {
                                // A null value matches only if the other map holds the key and
                                // also maps it to null.
                                if (other.get(key) != null || !other.containsKey(key)) {
                                    return false;
                                }
                            } else if (!value.equals(other.get(key))) {
                                return false;
                            }
                        }
                        word >>= 8;
                    }
                    if (slotsInGroup != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        return true;
    }

    /**
     * Sums value hash XOR Long.hashCode(key) over the live entries, so the result ignores slot
     * order and matches for any two maps that equals accepts.
     */
    @Override
    public final int hashCode() {
        long[] keys = this.keys;
        Object[] values = this.values;
        long[] control = this.control;
        int lastGroup = control.length - 2;
        int result = 0;
        int sum = 0;
        if (0 <= lastGroup) {
            int group = 0;
            while (true) {
                long word = control[group];
                if ((((~word << 7) & word) & -9187201950435737472L) != -9187201950435737472L) {
                    int slotsInGroup = 8 - ((~(group - lastGroup)) >>> 31);
                    for (int k = 0; k < slotsInGroup; k++) {
                        if ((0xffL & word) < 128L) {
                            int slot = (group << 3) + k;
                            long key = keys[slot];
                            Object value = values[slot];
                            sum += (value != null ? value.hashCode() : 0) ^ Long.hashCode(key);
                        }
                        word >>= 8;
                    }
                    if (slotsInGroup != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
            result = sum;
        }
        return result;
    }

    /**
     * Finds the key with the shared probe; on a hit it lowers size, marks the slot deleted and
     * returns the old value, and on a miss it returns null. growthLeft stays unchanged, so a
     * deleted slot comes back only through reuse in put or a rehash.
     */
    public final Object remove(long key) {
        int hash = Long.hashCode(key) * -862048943;
        int mixed = hash ^ hash << 16;
        int tag = mixed & 0x7f;
        int mask = this.capacityMask;
        int probe = mixed >>> 7 & mask;
        int step = 0;
        while (true) {
            long[] control = this.control;
            int index = probe >> 3;
            int shift = (probe & 7) << 3;
            long low = control[index] >>> shift;
            long group = control[index + 1] << 64 - shift & -(long) shift >> 63 | low;
            long diff = tag * 72340172838076673L ^ group;
            long matches = ~diff & diff - 72340172838076673L & 0x8080808080808080L;
            while (true) {
                int slot;
                if (matches != 0L) {
                    slot = (Long.numberOfTrailingZeros(matches) >> 3) + probe & mask;
                    if (keys[slot] != key) {
                        matches &= matches - 1L;
                        continue;
                    }
                } else {
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        step += 8;
                        probe = probe + step & mask;
                        break;
                    }
                    slot = -1;
                }
                if (slot >= 0) {
                    size--;
                    long[] control2 = this.control;
                    int capacity = this.capacityMask;
                    int word = slot >> 3;
                    int byteShift = (slot & 7) << 3;
                    // mark the slot deleted, also in the cloned bytes after the sentinel
                    control2[(slot - 7 & capacity) + (capacity & 7) >> 3] = control2[word] =
                            control2[word] & ~(255L << byteShift) | 254L << byteShift;
                    Object[] values = this.values;
                    Object old = values[slot];
                    // Drops the value reference; the key stays in keys, hidden by the deleted
                    // byte.
                    values[slot] = null;
                    return old;
                }
                return null;
            }
        }
    }

    /**
     * Replaces the value when the key is present; otherwise it claims a slot from findEmptySlot,
     * making room first when no growth is left.
     */
    public final void put(long key, Object value) {
        int hash = Long.hashCode(key) * -862048943;
        int mixed = hash ^ hash << 16;
        // hashHigh drives the probe start and findEmptySlot, while hashLow is the tag written into
        // the control byte.
        int hashHigh = mixed >>> 7;
        int hashLow = mixed & 0x7f;
        int mask = this.capacityMask;
        int probe = hashHigh & mask;
        int step = 0;
        while (true) {
            long[] control = this.control;
            int index = probe >> 3;
            int shift = (probe & 7) << 3;
            long low = control[index] >>> shift;
            long group = control[index + 1] << 64 - shift & -(long) shift >> 63 | low;
            long tag = hashLow;
            long diff = group ^ tag * 72340172838076673L;
            long matches = ~diff & diff - 72340172838076673L & 0x8080808080808080L;
            while (true) {
                int slot;
                if (matches != 0L) {
                    slot = probe + (Long.numberOfTrailingZeros(matches) >> 3) & mask;
                    if (this.keys[slot] != key) {
                        matches &= matches - 1L;
                        continue;
                    }
                } else {
                    if ((~group << 6 & group & 0x8080808080808080L) == 0L) {
                        step += 8;
                        probe = probe + step & mask;
                        break;
                    }
                    // The key is absent, so this takes the first empty or deleted slot on its
                    // probe path.
                    slot = findEmptySlot(hashHigh);
                    int used;
                    // Room is needed only when growth is used up and the chosen slot is empty;
                    // reusing a deleted slot (0xfe) costs no growth.
                    if (this.growthLeft == 0 && (this.control[slot >> 3] >> ((slot & 7) << 3) & 0xffL) != 254L) {
                        int capacity = this.capacityMask;
                        // Tables of more than eight slots whose live count is at most 25/32 of
                        // capacity are rehashed in place. For example, capacity 31 stays in place
                        // up to size 24 (768 <= 775), while size 25 (800 > 775) makes it grow.
                        if (capacity > 8 && Long.compareUnsigned(size * 32L, capacity * 25L) <= 0) {
                            // few live entries: reclaim deleted slots in place instead of growing
                            long[] meta = this.control;
                            int cap = this.capacityMask;
                            long[] keys = this.keys;
                            Object[] values = this.values;
                            int groupCount = cap + 7 >> 3;
                            for (int w = 0; w < groupCount; w++) {
                                // For each byte, an empty, deleted or sentinel byte becomes 0x80
                                // and a live byte becomes 0xfe, which marks an entry still to be
                                // placed; no carry crosses bytes, so the whole word converts at
                                // once.
                                long full = meta[w] & 0x8080808080808080L;
                                meta[w] = 0xfefefefefefefefeL & ~full + (full >>> 7);
                            }
                            int lastIndex = ArrayUtils.lastIndex(meta);
                            int beforeLast = lastIndex - 1;
                            // The pass above also cleared the sentinel, so 0xff is written back
                            // into the top byte of the second-to-last word, and the last word is
                            // refilled from word 0.
                            meta[beforeLast] = meta[beforeLast] & 0xffffffffffffffL | 0xff00000000000000L;
                            meta[lastIndex] = meta[0];
                            int current = 0;
                            while (current != cap) {
                                int word = current >> 3;
                                long bits = meta[word];
                                int byteShift = (current & 7) << 3;
                                long state = bits >> byteShift & 0xffL;
                                // Only slots still marked 0xfe need placing.
                                if (state == 128L || state != 254L) {
                                    current++;
                                    continue;
                                }
                                int rehash = Long.hashCode(keys[current]) * -862048943;
                                int remixed = rehash ^ rehash << 16;
                                int rehashHigh = remixed >>> 7;
                                int target = findEmptySlot(rehashHigh);
                                int start = rehashHigh & cap;
                                // If the new slot lies in the same probe group as the current one,
                                // counting from the key's start, lookups reach it equally well, so
                                // the entry stays and only its tag is restored; for example, start
                                // 3 with current 5 and target 4 gives group 0 for both.
                                if ((target - start & cap) / 8 == (current - start & cap) / 8) {
                                    meta[word] = (long) (remixed & 0x7f) << byteShift | meta[word] & ~(255L << byteShift);
                                    meta[meta.length - 1] = meta[0] & 0xffffffffffffffL | 0x8000000000000000L;
                                    current++;
                                    continue;
                                }
                                int targetWord = target >> 3;
                                long targetBits = meta[targetWord];
                                int targetShift = (target & 7) << 3;
                                // The target is empty, so the entry moves there and its old slot
                                // becomes empty.
                                if ((targetBits >> targetShift & 0xffL) == 128L) {
                                    meta[targetWord] = targetBits & ~(255L << targetShift) | (long) (remixed & 0x7f) << targetShift;
                                    meta[word] = meta[word] & ~(255L << byteShift) | 128L << byteShift;
                                    keys[target] = keys[current];
                                    keys[current] = 0L;
                                    values[target] = values[current];
                                    values[current] = null;
                                } else {
                                    // The target holds another unplaced entry, so the two swap,
                                    // the target gets the tag, and current steps back so the
                                    // swapped-in entry is placed on the next round.
                                    meta[targetWord] = (long) (remixed & 0x7f) << targetShift | targetBits & ~(255L << targetShift);
                                    long swappedKey = keys[target];
                                    keys[target] = keys[current];
                                    keys[current] = swappedKey;
                                    Object swappedValue = values[target];
                                    values[target] = values[current];
                                    values[current] = swappedValue;
                                    current--;
                                }
                                // Keeps the clone word in step with word 0 after each change, with
                                // its top byte set to 0x80.
                                meta[meta.length - 1] = meta[0] & 0xffffffffffffffL | 0x8000000000000000L;
                                current++;
                            }
                            used = 1;
                            // Every live entry has been placed again and no deleted slots remain,
                            // so growth is recomputed from the current size.
                            this.growthLeft = GroupSizing.growthLimit(this.capacityMask) - size;
                        } else {
                            used = 1;
                            // Otherwise the table grows to GroupSizing.nextCapacity and each live
                            // slot of the old arrays is reinserted by its hash.
                            int newCapacity = GroupSizing.nextCapacity(this.capacityMask);
                            long[] oldControl = this.control;
                            long[] oldKeys = this.keys;
                            Object[] oldValues = this.values;
                            int oldCapacity = this.capacityMask;
                            // initialize swaps in new arrays, so the old ones are captured first;
                            // findEmptySlot below then searches the new table.
                            initialize(newCapacity);
                            long[] newControl = this.control;
                            long[] newKeys = this.keys;
                            Object[] newValues = this.values;
                            int newMask = this.capacityMask;
                            for (int k = 0; k < oldCapacity; k++) {
                                // Only live old entries are copied, and no key comparison is
                                // needed because the keys are already distinct.
                                if ((oldControl[k >> 3] >> ((k & 7) << 3) & 0xffL) < 128L) {
                                    long oldKey = oldKeys[k];
                                    int rehash = Long.hashCode(oldKey) * -862048943;
                                    int remixed = rehash ^ rehash << 16;
                                    int target = findEmptySlot(remixed >>> 7);
                                    int targetWord = target >> 3;
                                    int targetShift = (target & 7) << 3;
                                    newControl[(target - 7 & newMask) + (newMask & 7) >> 3] = newControl[targetWord] =
                                            newControl[targetWord] & ~(255L << targetShift)
                                                    | (long) (remixed & 0x7f) << targetShift;
                                    newKeys[target] = oldKey;
                                    newValues[target] = oldValues[k];
                                }
                            }
                        }
                        // Slots have moved, so the slot for the new key is searched again.
                        slot = findEmptySlot(hashHigh);
                    } else {
                        used = 1;
                    }
                    // Reached only for a new key, so size grows by one.
                    size++;
                    int growth = this.growthLeft;
                    long[] slotControl = this.control;
                    int slotWord = slot >> 3;
                    long slotBits = slotControl[slotWord];
                    int slotShift = (slot & 7) << 3;
                    // Growth shrinks only when the claimed slot was empty; filling a deleted slot
                    // leaves it unchanged.
                    this.growthLeft = growth - ((slotBits >> slotShift & 0xffL) != 128L ? 0 : used);
                    int capacity = this.capacityMask;
                    slotControl[(slot - 7 & capacity) + (capacity & 7) >> 3] = slotControl[slotWord] =
                            slotBits & ~(255L << slotShift) | tag << slotShift;
                }
                // A matching key found by the probe also lands here, overwriting key and value in
                // place without touching size or the control bytes.
                this.keys[slot] = key;
                this.values[slot] = value;
                return;
            }
        }
    }

    /**
     * Writes the entries as {key=value, ...} in slot order. A value that is this map prints as
     * (this) so it does not recurse, and commas go between entries until size of them have been
     * written.
     */
    @Override
    public final String toString() {
        String str6 = "{}";
        if (this.size == 0) {
            return str6;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        long[] keys = this.keys;
        Object[] values = this.values;
        long[] control = this.control;
        int lastGroup = control.length - 2;
        int count = 0;
        if (0 <= lastGroup) {
            int group = 0;
            while (true) {
                long word = control[group];
                if ((((~word << 7) & word) & -9187201950435737472L) != -9187201950435737472L) {
                    int slotsInGroup = 8 - ((~(group - lastGroup)) >>> 31);
                    for (int k = 0; k < slotsInGroup; k++) {
                        if ((0xffL & word) < 128L) {
                            int slot = (group << 3) + k;
                            long key = keys[slot];
                            Object value = values[slot];
                            sb.append(key);
                            sb.append("=");
                            if (value == this) {
                                String str2 = "(this)";
                                value = str2;
                            }
                            sb.append(value);
                            count++;
                            if (count < this.size) {
                                sb.append(", ");
                            }
                        }
                        word >>= 8;
                    }
                    if (slotsInGroup != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        sb.append('}');
        String string = sb.toString();
        return string;
    }
}
