package unnamed;

import java.util.Iterator;

/**
 * An iterator over ints that can hand out values unboxed through nextInt. hasNext and next hold
 * the walk's state: whether a value remains, and the value nextInt gives next. hasMore,
 * hasNextValue and h are the same flag under the other names the code reads it by; setHasNext
 * keeps them equal.
 */
public abstract class IntIterator implements Iterator {
    public boolean hasNext;
    public boolean hasMore;
    public boolean hasNextValue;
    public boolean h;
    public int next;

    protected final void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
        this.hasMore = hasNext;
        this.hasNextValue = hasNext;
        this.h = hasNext;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }

    public abstract int nextInt();

    @Override
    public final Object next() {
        return nextInt();
    }
}
