package unnamed;

/**
 * The pair IndexedIterator hands out: an element and its position in the source.
 */
public final class IndexedPair extends IndexedValue {
    public IndexedPair(int index, Object value) {
        super(index, value);
    }
}
