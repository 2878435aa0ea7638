/*
 * Concrete subclass that passes its owner and iterator array straight to ArrayIteratorWrapper and
 * adds nothing of its own.
 */
package unnamed;

public final class ArrayIteratorImpl extends ArrayIteratorWrapper {
    public ArrayIteratorImpl(IteratorOwner owner, ArrayIteratorBase[] iterators) {
        super(owner, iterators);
    }
}
