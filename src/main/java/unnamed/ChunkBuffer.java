package unnamed;

/**
 * The slot table of an open-addressed set, filled by ComposeUtils3.addToIntSet. Kind 2 holds int
 * keys; the table is a power of two larger than the 200000 entries the set may take, so probing
 * always finds a free slot.
 */
public final class ChunkBuffer {
    public final byte kind;
    public final Object keys;
    public final Object used;
    public final int mask;
    public int size;

    public ChunkBuffer(byte kind) {
        this.kind = kind;
        int capacity = 1 << 18;
        keys = kind == 2 ? new int[capacity] : new Object[capacity];
        used = new boolean[capacity];
        mask = capacity - 1;
    }
}
