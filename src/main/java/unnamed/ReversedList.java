package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * A list read from its last element to its first (Kotlin's asReversed), as the news panel walks a
 * month's events newest first: its iterator steps the list's own ListIterator backwards from the end.
 */
public final class ReversedList implements Iterable {
    public final List delegate;

    public ReversedList(List delegate) {
        this.delegate = delegate;
    }

    @Override
    public Iterator iterator() {
        return new ReversedIterator(delegate.listIterator(delegate.size()));
    }
}
