/*
 * Base for read-only iterators that walk an Object array from a start position up to an exclusive
 * limit. Subclasses supply next() and move position forward, while remove() always throws.
 */
package unnamed;

import java.util.Iterator;

public abstract class ArrayIteratorBase implements Iterator, ScatterSetMarker {
    public int position;
    public int limit;
    public Object[] buffer = ScatterDefaults.Companion.EMPTY_ARRAY;

    /**
     * Must run before iterating. With the default empty buffer and limit 0, hasNext is false.
     */
    public final void reset(Object[] keys, int size, int index) {
        this.buffer = keys;
        this.position = index;
        this.limit = size;
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.limit;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
