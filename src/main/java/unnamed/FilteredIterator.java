/*
 * Walks the source iterable's iterator lazily and yields only elements whose transform result
 * equals the owner's ascending flag. When ascending is false, it therefore keeps the elements the
 * transform rejects. The state field records whether the lookahead is unknown (-1), exhausted (0)
 * or holding a ready element (1). It lets hasNext and next share one advance step.
 */
package unnamed;

import java.util.Iterator;

public final class FilteredIterator implements Iterator, ScatterSetMarker {
    public Object nextValue;
    public final FilteredIterable source;
    public final Iterator iterator;
    public int state;

    public FilteredIterator(FilteredIterable filteredIterable) {
        this.source = filteredIterable;
        this.iterator = filteredIterable.source.iterator();
        this.state = -1;
    }

    /**
     * Stops at the first match and caches it, or marks the iterator exhausted once the source runs
     * out.
     */
    public final void advance() {
        while (this.iterator.hasNext()) {
            Object element = this.iterator.next();
            FilteredIterable owner = this.source;
            Boolean keep = (Boolean)owner.transform.invoke(element);
            if (keep.booleanValue() == owner.ascending) {
                this.nextValue = element;
                this.state = 1;
                return;
            }
        }
        this.state = 0;
    }

    @Override
    public final boolean hasNext() {
        // Repeated hasNext calls stay cheap, because only the -1 state triggers another pull from
        // the source.
        if (this.state == -1) {
            advance();
        }
        return this.state == 1;
    }

    @Override
    public final Object next() {
        if (this.state == -1) {
            advance();
        }
        if (this.state != 0) {
            Object result = this.nextValue;
            // Clearing the cached element and resetting to -1 releases the reference and makes the
            // next call fetch a fresh element.
            this.nextValue = null;
            this.state = -1;
            return result;
        }
        // Reached only when the source is exhausted, and then Logger.fail runs before any value is
        // returned.
        Logger.fail();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
