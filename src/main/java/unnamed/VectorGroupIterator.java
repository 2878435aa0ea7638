/*
 * Hands out a VectorGroup's children front to back by index, rereading the children list's size at
 * each step.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the direct children of a VectorGroup in order.
 */
public final class VectorGroupIterator implements Iterator {
    private final VectorGroup group;
    /**
     * The position of the next child to return; it starts at 0.
     */
    private int index;

    public VectorGroupIterator(VectorGroup group) {
        this.group = group;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.group.children.size();
    }

    @Override
    public final Object next() {
        // Past the last child, next throws NoSuchElementException as Iterator requires.
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return this.group.children.get(this.index++);
    }
}
