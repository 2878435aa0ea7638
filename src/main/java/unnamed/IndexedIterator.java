package unnamed;

import java.util.Iterator;

/**
 * Walks source and pairs each element with its position, counting from 0 (Kotlin's
 * IndexingIterator). Removal is not supported.
 */
public final class IndexedIterator implements Iterator {
    public final Iterator source;
    public int index;

    public IndexedIterator(Iterator source) {
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public Object next() {
        int position = index;
        // The position would wrap past Integer.MAX_VALUE elements.
        if (position < 0) {
            throw new ArithmeticException("Index overflow has happened.");
        }
        index = position + 1;
        return new IndexedPair(position, source.next());
    }
}
