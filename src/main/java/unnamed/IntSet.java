/*
 * Stores a set of primitive ints in an open-addressed table. Each slot has a key in keys and a
 * one-byte control value, packed eight per long in controlBytes: values below 128 mark a full slot
 * and hold seven hash bits, 128 marks empty, 254 marks deleted, and 255 marks the end of the
 * slots. add, contains and remove hash a key the same way, use its high bits to pick a start slot,
 * and probe eight control bytes at a time, confirming each byte match against keys. add fills
 * empty or deleted slots chosen by findInsertSlot and, once growthLeft runs out, either grows the
 * table or rebuilds it in place, while removeAt leaves a deleted mark. toString, hashCode and
 * equals walk the control words to visit only full slots.
 */
package unnamed;

import java.util.Arrays;

/**
 * A specialized, high-performance Set implementation for primitive `int` values.
 * This class uses open addressing and a group-based scanning strategy with SWAR
 * for fast lookups. It avoids boxing/unboxing and generic overhead.
 */
public final class IntSet {

    /**
     * Tables with at most this many slots always grow when they run out of room rather than being
     * rebuilt in place.
     */
    private static final int CAPACITY_THRESHOLD = 8;
    /**
     * Element count passed on by the no-argument constructor.
     */
    private static final int DEFAULT_CAPACITY = 6;
    /**
     * Number of keys stored; add raises it and removeAt lowers it.
     */
    public int size;
    /**
     * Slot count of the table, also used as the AND mask for probe positions; allocate sets it to
     * 0 or to at least 7, slot indices run from 0 to bucketMask - 1, and the end marker sits at
     * index bucketMask.
     */
    public int bucketMask;
    /**
     * How many more keys may go into empty slots before add must grow or rebuild; filling a
     * deleted slot does not lower it and removeAt does not raise it.
     */
    public int growthLeft;
    /**
     * The control byte of slot i sits in word i >> 3 at bit (i & 7) * 8; the array also holds
     * bytes past the slots for the end marker and copies of the first slots.
     */
    public long[] controlBytes = GroupSizing.EMPTY_GROUP;
    /**
     * Keys by slot index; a slot's key only counts while its control byte is below 128.
     */
    public int[] keys = EmptyIntArrayHolder.EMPTY_INTS;

    public IntSet(int capacity) {
        // A negative count is rejected through Failures.fail; the throw null after it raises a
        // NullPointerException should fail return normally.
        if (capacity < 0) {
            Failures.fail("Capacity must be a positive value.");
            throw null;
        }
        // The requested element count is turned into a slot count by GroupSizing before any array
        // is built.
        allocate(GroupSizing.capacityForSize(capacity));
    }

    public IntSet() {
        this(DEFAULT_CAPACITY);
    }

    /**
     * Returns true only when the element was not already present; comparing size with the snapshot
     * lets both exits report whether anything was added.
     */
    public boolean add(int element) {
        int initialSize = size;

        // --- Start of inlined findOrInsert logic ---

        // 1. Hashing
        int hashCode = element * 0xcc9e2d51;
        // The shift-and-XOR makes the low bits depend on the high bits; h1 (the top 25 bits) picks
        // the start slot and h2 (the low seven bits) becomes the control byte, so a full slot's
        // byte is always below 128.
        int h = hashCode ^ (hashCode << 16);
        int h1 = h >>> 7;
        long h2 = h & 0x7F;
        int mask = bucketMask;
        // With mask 15 and h1 = 37 the probe starts at slot 5.
        int offset = h1 & mask;
        int strideIncrement = 0;
        final long BITMASK_LSB = 0x8080808080808080L;
        final long BITMASK_CONTROL_MATCH = 0x0101010101010101L;

        int finalIndex;

        // 2. Probing Loop
        while (true) {
            int groupIndex = offset >> 3;
            // Java masks a long shift count to six bits, so shifting by 64 - 0 would act as a
            // shift by 0; the sign mask from -(long) laneShift >> 63 is zero when laneShift is 0,
            // which drops the next word for an aligned read.
            int laneShift = (offset & 7) << 3;
            // The 8 control bytes starting at offset, taken across two words when unaligned
            long controlWord = (controlBytes[groupIndex] >>> laneShift)
                    | (-(long) laneShift >> 63 & controlBytes[groupIndex + 1] << (64 - laneShift));

            // The XOR turns every control byte equal to h2 into zero, and the subtract-and-mask
            // step sets the top bit of those lanes, so each set bit in matchMask names a candidate
            // slot that is then confirmed by comparing keys.
            long swar = (controlWord ^ (h2 * BITMASK_CONTROL_MATCH));
            long matchMask = (swar - BITMASK_CONTROL_MATCH) & ~swar & BITMASK_LSB;

            while (matchMask != 0) {
                // The lowest set bit gives the lane: tz 23 means lane 2, so the candidate is
                // offset + 2, wrapped by the mask.
                int tz = Long.numberOfTrailingZeros(matchMask);
                int index = (offset + (tz >> 3)) & mask;
                if (keys[index] == element) {
                    keys[index] = element;
                    return size != initialSize;
                }
                // Clears the lowest set bit so the next candidate lane is tried.
                matchMask &= matchMask - 1;
            }

            // A lane is flagged when its top bit is set and bit 1 is clear, which holds for 128
            // (empty) but not for 254 (deleted) or 255 (end marker); once an empty slot is seen
            // the element cannot lie further along, so probing stops and an insert slot is chosen
            // from the start of the probe.
            long empties = controlWord & (~controlWord << 6) & BITMASK_LSB;
            if (empties != 0) {
                finalIndex = findInsertSlot(h1);
                break;
            }

            // Steps grow by 8 each round, so positions from the start are 0, 8, 24, 48 and so on,
            // wrapped by the mask.
            strideIncrement += 8;
            offset = (offset + strideIncrement) & mask;
        }

        // 3. Growth and Rebuild Logic
        if (growthLeft == 0
                && ((controlBytes[finalIndex >> 3] >> ((finalIndex & 7) << 3)) & 0xFFL) != 254L) {

            // This branch runs only when growthLeft is 0 and the chosen slot is not deleted, since
            // reusing a deleted slot occupies no new slot. The table grows when it has at most
            // CAPACITY_THRESHOLD slots or when size exceeds 25/32 of them: with 15 slots, 13 keys
            // give 416 > 375 and grow, while 11 keys give 352 and rebuild in place to clear
            // deleted marks.
            if (bucketMask <= CAPACITY_THRESHOLD || size * 32L > bucketMask * 25L) {
                int newCapacity = GroupSizing.grownCapacity(bucketMask);
                long[] oldControlBytes = controlBytes;
                int[] oldKeys = keys;
                int oldBucketMask = bucketMask;

                // allocate replaces the fields before the copy loop because findInsertSlot reads
                // controlBytes and bucketMask, so reinserted keys land in the new table; the old
                // arrays stay readable through the locals.
                allocate(newCapacity);

                long[] newControlBytes = controlBytes;
                int[] newKeys = keys;
                int newBucketMask = bucketMask;

                // Only full slots (control byte below 128) are carried over, which drops deleted
                // marks; each hash is recomputed from its key because only seven of its bits are
                // stored.
                for (int i = 0; i < oldBucketMask; i++) {
                    long group = oldControlBytes[i >> 3] >> ((i & 7) << 3);
                    long controlByte = group & 0xFF;
                    if (controlByte < 128L) {
                        int key = oldKeys[i];
                        int keyHashCode = key * 0xcc9e2d51;
                        int keyHash = keyHashCode ^ (keyHashCode << 16);
                        int keyH1 = keyHash >>> 7;

                        // The new table holds only keys already copied and no deleted marks, so
                        // the first free slot on the probe is the key's place and no duplicate
                        // check is needed.
                        int insertIdx = findInsertSlot(keyH1);
                        int slice = insertIdx >> 3;
                        int shift = (insertIdx & 7) << 3;
                        // Writes the control byte and copies the word to its cloned position
                        newControlBytes[(insertIdx - 7 & newBucketMask) + (newBucketMask & 7) >> 3] = newControlBytes[slice] =
                                newControlBytes[slice] & ~(0xFFL << shift) | (long) (keyHash & 0x7F) << shift;
                        newKeys[insertIdx] = key;
                    }
                }
            } else {

                long[] meta = controlBytes;
                int capacity = bucketMask;
                int[] slots = keys;

                // Deleted slots become empty, full slots become deleted
                int groupCount = capacity + 7 >> 3;
                // Per byte, the top bit decides the result: a set top bit gives 0x7F + 0x01 = 0x80
                // with no carry into the next lane, and a clear one gives 0xFF masked to 0xFE, so
                // lanes never disturb each other.
                for (int i = 0; i < groupCount; i++) {
                    long msb = meta[i] & BITMASK_LSB;
                    meta[i] = 0xFEFEFEFEFEFEFEFEL & (~msb + (msb >>> 7));
                }
                // The conversion also rewrote the end marker and the copied bytes, so the top byte
                // of meta[lastIndex - 1] gets 0xFF back and meta[lastIndex] is refreshed from word
                // 0.
                int lastIndex = ArrayUtils.lastIndex(meta);
                meta[lastIndex - 1] = meta[lastIndex - 1] & 0xFFFFFFFFFFFFFFL | 0xFF00000000000000L;
                meta[lastIndex] = meta[0];

                // Slots marked 254 here hold keys still waiting to be placed; i moves on only once
                // slot i no longer holds a waiting key.
                int i = 0;
                while (i != capacity) {
                    final int groupIndex = i >> 3;
                    final int laneShift = (i & 7) << 3;
                    final long laneVal = (meta[groupIndex] >> laneShift) & 0xFF;

                    // Only slots that were full before the conversion get reinserted
                    if (laneVal == 128L || laneVal != 254L) {
                        i++;
                        continue;
                    }

                    int keyHashCode = slots[i] * 0xcc9e2d51;
                    int keyHash = keyHashCode ^ (keyHashCode << 16);
                    int keyH1 = keyHash >>> 7;

                    int newIndex = findInsertSlot(keyH1);
                    int probeStart = keyH1 & capacity;

                    // Positions are measured from the probe start in groups of eight: with mask
                    // 15, probeStart 3, i 5 and newIndex 9, the distances 2 and 6 both fall in
                    // group 0, so the key stays where it is.
                    if (((newIndex - probeStart) & capacity) / 8 == ((i - probeStart) & capacity) / 8) {
                        // Already in the right probe group: mark it full again
                        meta[groupIndex] = ~(0xFFL << laneShift) & meta[groupIndex] | (long) (keyHash & 0x7F) << laneShift;
                        // After each control byte change, the copy of word 0 kept in the last word
                        // is refreshed, with its top byte set to 128.
                        meta[meta.length - 1] = meta[0] & 0xFFFFFFFFFFFFFFL | 0x8000000000000000L;
                        i++;
                    } else {
                        int newGroup = newIndex >> 3;
                        long newEntry = meta[newGroup];
                        int newLaneShift = (newIndex & 7) << 3;

                        // findInsertSlot returns only empty or deleted slots, and during this
                        // rebuild a deleted mark means a waiting key, so the target is either free
                        // or holds a waiting key.
                        if ((newEntry >> newLaneShift & 0xFF) == 128L) {
                            // Move into the empty slot and free the old one
                            meta[newGroup] = newEntry & ~(0xFFL << newLaneShift) | (long) (keyHash & 0x7F) << newLaneShift;
                            meta[groupIndex] = meta[groupIndex] & ~(0xFFL << laneShift) | 128L << laneShift;
                            slots[newIndex] = slots[i];
                            slots[i] = 0;
                        } else {
                            // Swap with the pending key there and process this slot again
                            meta[newGroup] = (long) (keyHash & 0x7F) << newLaneShift | newEntry & ~(0xFFL << newLaneShift);
                            int swapped = slots[newIndex];
                            slots[newIndex] = slots[i];
                            slots[i] = swapped;
                            // The decrement cancels the increment below, so slot i, now holding
                            // the swapped-in key with its 254 mark kept, is processed again.
                            i--;
                        }
                        meta[meta.length - 1] = meta[0] & 0xFFFFFFFFFFFFFFL | 0x8000000000000000L;
                        i++;
                    }
                }
            }


            // Recomputed after either path, because growth changed bucketMask and the rebuild
            // turned every deleted slot back into an empty one.
            growthLeft = GroupSizing.maxSizeFor(bucketMask) - size;


            // The slot found before the rebuild may now hold another key or be gone, so the probe
            // runs again on the current table.
            finalIndex = findInsertSlot(h1);
        }

        size++;

        int insertSlice = finalIndex >> 3;
        long insertWord = controlBytes[insertSlice];
        int insertShift = (finalIndex & 7) << 3;
        // Only filling an empty slot uses up growth; reusing a deleted slot leaves growthLeft
        // unchanged.
        growthLeft -= ((insertWord >> insertShift) & 0xFF) == 128L ? 1 : 0;

        // The control word is also written at the copy position (i - 7 & mask) + (mask & 7): with
        // 15 slots, slot 0 maps to 16, just past the end marker at 15, so eight-byte reads near
        // the end see slot 0, while every slot from 7 up maps to itself.
        int oppositeIdx = (finalIndex - 7 & bucketMask) + (bucketMask & 7);
        controlBytes[oppositeIdx >> 3] = controlBytes[insertSlice] =
                insertWord & ~(0xFFL << insertShift) | h2 << insertShift;

        keys[finalIndex] = element;
        // --- End of inlined findOrInsert logic ---

        return size != initialSize;
    }

    /**
     * Follows the same probe as add without changing anything: true on the first key match, and
     * false once a group containing an empty slot has been searched without one.
     */
    public boolean contains(int element) {

        int hashCode = element * 0xcc9e2d51;
        int h = hashCode ^ (hashCode << 16);
        int h1 = h >>> 7;
        long h2 = h & 0x7F;

        final long BITMASK_LSB = 0x8080808080808080L;
        final long BITMASK_CONTROL_MATCH = 0x0101010101010101L;
        int offset = h1 & bucketMask;
        int strideIncrement = 0;
        while (true) {

            int groupIndex = offset >> 3;
            int laneShift = (offset & 7) << 3;
            long controlWord = (controlBytes[groupIndex] >>> laneShift)
                    | (-(long) laneShift >> 63 & controlBytes[groupIndex + 1] << (64 - laneShift));
            long swar = (controlWord ^ (h2 * BITMASK_CONTROL_MATCH));
            long matchMask = (swar - BITMASK_CONTROL_MATCH) & ~swar & BITMASK_LSB;

            int index = -1; // Default index to -1 (not found)

            while (matchMask != 0) {
                int tz = Long.numberOfTrailingZeros(matchMask);
                index = ((offset + (tz >> 3)) & bucketMask);

                if (keys[index] == element) {
                    break;
                }

                index = -1; // If not a match, reset to -1 and clear the bit.

                matchMask &= matchMask - 1;
            }

            if (index >= 0) return true; // Key was found.
            // Deleted slots do not end the search, because a key may have been placed past a slot
            // that was removed later.
            long empties = controlWord & (~controlWord << 6) & BITMASK_LSB;
            if (empties != 0) {
                return false;
            } else {
                strideIncrement += 8;
                offset = (offset + strideIncrement) & bucketMask;
            }
        }
    }

    /**
     * Builds fresh, empty arrays for about n slots without copying keys and leaves size unchanged,
     * so growthLeft already allows for the keys that add's growth path reinserts afterwards.
     */
    public void allocate(int n) {

        // Slot counts below 7 are raised to 7, so a non-empty table always has at least seven
        // slots plus the end marker.
        int cap = n > 0 ? Math.max(7, GroupSizing.normalizeCapacity(n)) : 0;
        bucketMask = cap;

        long[] ctrl;
        if (cap == 0) {
            ctrl = GroupSizing.EMPTY_GROUP;
        } else {
            // Rounds cap + 15 down to a multiple of eight and divides by eight: cap 7 gives 2
            // words (16 bytes) and cap 15 gives 3 words, leaving room for the end marker and the
            // copied bytes.
            int ctrlSize = ((cap + 15) & ~7) >> 3;
            ctrl = new long[ctrlSize];
            Arrays.fill(ctrl, 0, ctrlSize, -9187201950435737472L);
        }

        controlBytes = ctrl;
        // Marks the sentinel byte right after the last slot
        controlBytes[cap >> 3] = controlBytes[cap >> 3] & ~(0xFFL << ((cap & 0b111) << 3)) | (0xFFL << ((cap & 0b111) << 3));

        growthLeft = GroupSizing.maxSizeFor(bucketMask) - size;
        keys = new int[cap];
    }

    /**
     * Runs the same probe as contains and hands the found slot to removeAt; an absent key returns
     * false and changes nothing.
     */
    public boolean remove(int key) {
        // Hashing
        int hashCode = key * 0xcc9e2d51;
        int h = hashCode ^ (hashCode << 16);
        int h1 = h >>> 7;
        int hashByte = h & 0x7F;

        int mask = bucketMask;
        int probe = h1 & mask;
        int strideIndex = 0;
        int strideOffset, bitIndex, groupIndex, index;
        long searchWord, controlWord;

        final long BITMASK_LSB = 0x8080808080808080L;
        final long BITMASK_CONTROL_MATCH = 0x0101010101010101L;

        while (true) {
            strideOffset = probe;
            groupIndex = strideOffset >> 3;
            searchWord = controlBytes[groupIndex];
            bitIndex = (strideOffset & 7) << 3;
            long rotatedWord = searchWord >>> (bitIndex & 63);
            // (-bitIndex & 63) equals 64 - bitIndex for an unaligned start and 0 for an aligned
            // one, where shiftMask then discards the next word.
            long nextWordPart = (long) controlBytes[groupIndex + 1] << ((-bitIndex & 63) & 63);
            long shiftMask = -(long) bitIndex >> 63;
            controlWord = rotatedWord | (nextWordPart & shiftMask);
            long swar = controlWord ^ (hashByte * BITMASK_CONTROL_MATCH);
            long matchMask = (swar - BITMASK_CONTROL_MATCH) & ~swar & BITMASK_LSB;

            index = -1; // Default to not found in this group

            while (matchMask != 0) {
                int tz = Long.numberOfTrailingZeros(matchMask);
                int candidateIndex = (strideOffset + (tz >> 3)) & mask;

                if (keys[candidateIndex] == key) {
                    index = candidateIndex;
                    break;
                }
                matchMask &= matchMask - 1;
            }

            if (index >= 0) break; // Found the index to remove

            long finalEmpties = controlWord & (~controlWord << 6) & BITMASK_LSB;
            if (finalEmpties != 0) {
                return false; // Key not found, nothing to remove.
            } else {
                strideIndex += 8;
                // Same growing stride as add, so remove visits slots in the same order that add
                // placed them.
                probe = (strideOffset + strideIndex) & mask;
            }
        }

        removeAt(index);
        return true;
    }


    /**
     * Returns the first slot on the probe for hash whose control byte is empty (128) or deleted
     * (254); the test flags lanes with the top bit set and bit 0 clear, so full slots and the end
     * marker 255 are passed over, and the loop runs until such a slot turns up.
     */
    public int findInsertSlot(int hash) {
        int mask = bucketMask;
        int offset = hash & mask;
        int inc = 0;

        long controlWord;
        long swar;
        long empties;
        while (true) {
            int index1 = offset >> 3;
            int index2 = (offset & 7) << 3;
            long controlWord1 = controlBytes[index1] >>> index2;
            // Here -index2 >> 63 is an int shift, which Java masks to 31, giving all ones for an
            // unaligned start and zero for an aligned one; the result widens to a long mask.
            long controlWord2 = controlBytes[index1 + 1] << (64 - (index2 & 63)) & (-index2 >> 63);
            controlWord = controlWord1 | controlWord2;

            swar = controlWord & ~(controlWord << 7);
            empties = swar & 0x8080808080808080L;

            if (empties != 0) {

                // Takes the lowest flagged lane, so the earliest free slot in the group wins.
                int targetIndex = Long.numberOfTrailingZeros(empties) >> 3;
                int result = (offset + targetIndex) & mask;


                return result;
            }


            inc += 8;
            offset = (offset + inc) & mask;

        }
    }

    /**
     * Lists keys in slot order, not insertion order, as "[a, b]", and gives "[]" when no slot is
     * full.
     */
    @Override
    public String toString() {
        int[] keys = this.keys;
        long[] meta = controlBytes;
        StringBuilder result = new StringBuilder("[");

        int iCount = 0;
        int index = 0;
        int maxIndex = meta.length - 2;

        if (maxIndex >= 0) {
            while (true) {
                long metaWord = meta[index];

                // --- Skip words whose slots are all empty or deleted ---
                if (((~metaWord << 7) & metaWord & 0x8080808080808080L) == 0x8080808080808080L) {
                    if (index == maxIndex) break;
                    index++;
                    continue;
                }

                // lastGroup is 1 once index reaches maxIndex and 0 before that, so only seven
                // lanes of that word are read and its top byte is left out; with 15 slots and
                // three words, maxIndex is 1 and word 1 holds slots 8 to 14 plus the end marker.
                int lastGroup = ~(index - maxIndex) >>> 31;
                int maxInternalIndex = 8 - lastGroup;

                for (int i = 0; i < maxInternalIndex; i++) {
                    if ((metaWord & 0xFF) < 128) {
                        int key = keys[(index << 3) + i];


                        if (iCount == -1) {
                            result.append("...");
                            return result.toString();
                        }                    // --- A. Check if we need a separator *before* appending ---
                        if (iCount != 0) result.append(", ");
                        // ---------------------------------------------------------

                        result.append(key);
                        iCount++;
                    }


                    // Moves the next lane into the low byte; the arithmetic shift is harmless
                    // because only the low byte is tested.
                    metaWord = metaWord >> 8;

                }

                if (lastGroup != 0) break;
                if (index == maxIndex) break; // Loop has ended
                index++;
            }
        }

        result.append("]");
        return result.toString();
    }
    /**
     * Sums the keys (Integer.hashCode returns the value itself), letting int overflow wrap, so the
     * result does not depend on slot order and equal sets give the same value however they were
     * built.
     */
    @Override
    public int hashCode() {

        int[] keys = this.keys;
        long[] meta = controlBytes;

        int result = 0;
        int index = 0;
        int maxIndex = meta.length - 2;

        if (maxIndex >= 0) {
            while (true) {
                long metaWord = meta[index];

                // --- Skip words whose slots are all empty or deleted ---
                if (((~metaWord << 7) & metaWord & 0x8080808080808080L) == 0x8080808080808080L) {
                    if (index == maxIndex) break;
                    index++;
                    continue;
                }
                // ---------------------------------------

                int lastGroup = ~(index - maxIndex) >>> 31;
                int maxInternalIndex = 8 - lastGroup;

                for (int i = 0; i < maxInternalIndex; i++) {
                    if ((metaWord & 0xFF) < 128) {
                        result += Integer.hashCode(keys[(index << 3) + i]);
                    }
                    metaWord = metaWord >> 8;
                }

                if (lastGroup != 0) break;
                if (index == maxIndex) break;
                index++;
            }
        }

        return result;
    }

    /**
     * Marks the slot deleted rather than empty so that probes for other keys placed past it still
     * continue; size drops at once, but the key stays in keys and growthLeft is unchanged until a
     * rebuild clears the mark.
     */
    public void removeAt(int rawIndex) {
        size--;
        long[] meta = controlBytes;

        int mask = bucketMask;
        int sliceIndex = rawIndex >> 3;
        int laneShift = (rawIndex & 7) << 3;

        // Marks the slot deleted (0xFE) and copies the word to its cloned position
        meta[(rawIndex - 7 & mask) + (mask & 7) >> 3] = meta[sliceIndex] =
                (meta[sliceIndex] & ~(0xFFL << laneShift)) | (0xFEL << laneShift);
    }

    /**
     * Two IntSets are equal when their sizes match and every key of this set is found in the
     * other; because a set holds no duplicates, that makes their contents the same. Any object
     * that is not an IntSet is unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof IntSet)) return false;
        IntSet that = (IntSet) obj;

        if (that.size != this.size) {
            return false;
        }

        int[] keys = this.keys;
        long[] meta = this.controlBytes;
        int index = 0;
        int newLastIndex = meta.length - 2;

        if (newLastIndex >= 0) {
            while (true) {
                long metaWord = meta[index];

                if (((~metaWord << 7) & metaWord & 0x8080808080808080L) != -9187201950435737472L) {
                    // Same seven-lane limit on the last word as in toString.
                    int lastGroup = ~(index - newLastIndex) >>> 31;
                    int slotCount = 8 - lastGroup;
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((0xFF & metaWord) < 128L) {
                            int key = keys[(index << 3) + slot];

                            if (!that.contains(key)) {
                                return false;
                            }
                        }

                        metaWord = metaWord >> 8;
                    }

                    if (lastGroup != 0) {
                        break;
                    }
                }

                if (index == newLastIndex) {
                    break;
                }

                ++index;
            }
        }

        return true;
    }
}
