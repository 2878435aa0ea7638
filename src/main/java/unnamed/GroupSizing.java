package unnamed;

/**
 * Sizing of the open-addressing hash tables (IntSet, LongObjectMap): a table's capacity is
 * 2^n - 1 slots, at most 7/8 of them may be full, and one control byte per slot says whether it
 * is empty (0x80), deleted (0xFE), the sentinel after the last slot (0xFF), or full.
 */
public final class GroupSizing {
    /**
     * Control bytes of a table with no slots: the sentinel, then empty bytes, so a probe of it
     * finds nothing. Shared by every empty table and never written with other values.
     */
    public static final long[] EMPTY_GROUP = {0x80808080808080FFL, -1L};
    public static final long[] EMPTY_CONTROL = EMPTY_GROUP;
    public static final long[] DEFAULT_VALUES = new long[0];

    private GroupSizing() {
    }

    /** The smallest 2^n - 1 not below n; 0 for 0. */
    public static int normalizeCapacity(int n) {
        return n > 0 ? -1 >>> Integer.numberOfLeadingZeros(n) : 0;
    }

    public static int normalize(int n) {
        return normalizeCapacity(n);
    }

    /** How many of capacity slots may be full before the table must grow (7/8 of them). */
    public static int maxSizeFor(int capacity) {
        // A 7-slot table keeps one slot free, as 7 - 7 / 8 would fill all of them.
        if (capacity == 7) {
            return 6;
        }
        return capacity - capacity / 8;
    }

    public static int growthLimit(int capacity) {
        return maxSizeFor(capacity);
    }

    /** The capacity that holds size elements without growing. */
    public static int capacityForSize(int size) {
        if (size == 7) {
            return 8;
        }
        return size + (size - 1) / 7;
    }

    public static int capacityFor(int size) {
        return capacityForSize(size);
    }

    /** The next capacity up: twice the slots, still 2^n - 1. */
    public static int grownCapacity(int capacity) {
        if (capacity == 0) {
            return 6;
        }
        return capacity * 2 + 1;
    }

    public static int nextCapacity(int capacity) {
        return grownCapacity(capacity);
    }
}
