/*
 * Wraps another IterableSource with a direction flag and a transform; every call to iterator
 * returns a new FilteredIterator that reads these fields from this object.
 */
package unnamed;

import java.util.Iterator;

public final class FilteredIterable implements IterableSource {
    public final IterableSource source;
    public final boolean ascending;
    public final Command transform;

    public FilteredIterable(IterableSource source, boolean ascending, Command transform) {
        this.source = source;
        this.ascending = ascending;
        this.transform = transform;
    }

    @Override // unnamed.IterableSource
    public final Iterator iterator() {
        return new FilteredIterator(this);
    }
}
