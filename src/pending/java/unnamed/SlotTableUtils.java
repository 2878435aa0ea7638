package unnamed;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public abstract class SlotTableUtils {

    /**
     * Only a null argument fails the instanceof check. It is reported through RuntimeErrors.fail,
     * and if that returns, null is returned.
     */
    public static final Composition asComposition(Composition composition) {
        if (!(composition instanceof Composition))
            composition = null;

        if (composition != null)
            return composition;

        RuntimeErrors.fail("Inconsistent composition");
        Logger.dumpStack();
        return null;
    }

    /**
     * On a miss the search returns -(low + 1). Adding 1 and negating gives low, the insertion
     * point. Example: -3 becomes 2.
     */
    public static final int insertionIndex(int anchor, int totalSize, ArrayList<ModelHolder> list) {
        int index = searchIndex(anchor, totalSize, list);
        if (index >= 0) {
            return index;
        }
        index++;
        return -index;
    }

    // Bit count of the top bits of the entry's second field plus its fifth field.
    public static final int nodeSize(int[] data,int index) {
        // Entries are five ints wide. Example: a second field of 0x30000000 shifts to 0b0011,
        // which counts 2, and the fifth field is added to that.
        return Integer.bitCount(data[index * 5 + 1] >> 28) + data[index * 5 + 4];
    }

    public static final void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    // Replaces the low bits of the entry's second field, keeping the top six bits.
    public static final void setDataIndex(int index, int value, int[] data) {
        // The value is ORed in, so it must leave the top six bits clear or they merge with the
        // kept ones.
        data[index * 5 + 1] = value | data[index * 5 + 1] & 0xFC000000;
    }

    // Binary search of the list (sorted by anchor) for the key; negative anchors count from totalSize.
    public static final int searchIndex(int key, int totalSize, ArrayList<ModelHolder> list) {
        int low = 0;
        int high = list.size() - 1;
        while (low <= high) {
            // Addition binds before >>>, and the unsigned shift keeps the midpoint right even if
            // low + high overflows.
            int mid = low + high >>> 1;
            int anchor = ((ModelHolder) list.get(mid)).anchor;
            // Example: anchor -2 with totalSize 10 compares as 8.
            if (anchor < 0) {
                anchor += totalSize;
            }

            int comparison = ComposeUtils3.compareInts(anchor, key);
            if (comparison < 0) {
                low = mid + 1;
            } else {
                if (comparison <= 0) {
                    return mid;
                }

                high = mid - 1;
            }
        }

        // A miss always returns a negative value, even when the insertion point is 0.
        return -(low + 1);
    }

}
