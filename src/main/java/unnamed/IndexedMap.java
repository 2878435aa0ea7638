package unnamed;

/**
 * The storage of an array-backed map: the keys' hashes kept ascending, with each key at the same
 * index as its hash; size entries are in use.
 */
public class IndexedMap {
    public int[] hashes;
    public Object[] keys;
    public int size;

    public IndexedMap(int capacity) {
        this.hashes = new int[capacity];
        this.keys = new Object[capacity];
    }
}
