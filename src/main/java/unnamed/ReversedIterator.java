/*
 * Walks the wrapped ListIterator backwards from wherever its cursor stands and stops at the front;
 * remove is not overridden, so Iterator's default applies.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

/** ReversedList's iterator: next is the delegate's previous. */
public final class ReversedIterator implements Iterator {
    public final ListIterator delegate;

    public ReversedIterator(ListIterator delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasPrevious();
    }

    @Override
    public Object next() {
        return delegate.previous();
    }
}
