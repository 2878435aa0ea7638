/*
 * A growable list over a public backing array, so callers can index content directly up to size.
 * Every insertion first calls ensureCapacity, then shifts the tail with System.arraycopy where
 * needed. clear, removeAt and removeRange null out the slots they vacate, so the array stops
 * holding dropped items. asList builds one view and reuses it, reading through get and size.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * A growable array over a backing array that callers may read directly: content holds the items
 * in 0 until size, the slots after size are null. Nodes walk their trees with it without
 * allocating iterators.
 */
public class MutableVector<T> {
    /**
     * ensureCapacity can replace this with a larger copy, so an array reference kept across an add
     * may point at the old array.
     */
    public Object[] content;
    public int size;
    private List<T> list;

    public MutableVector(T[] content) {
        this.content = content;
        this.size = 0;
    }

    public final boolean add(T element) {
        ensureCapacity(this.size + 1);
        this.content[this.size] = element;
        this.size++;
        return true;
    }

    public final void add(int index, T element) {
        ensureCapacity(this.size + 1);
        Object[] content = this.content;
        // Moves the tail right by one to free index; appending at the end needs no move.
        if (index != this.size) {
            System.arraycopy(content, index, content, index + 1, this.size - index);
        }
        content[index] = element;
        this.size++;
    }

    public final boolean addAll(int index, MutableVector<T> elements) {
        if (elements.size == 0) {
            return false;
        }
        ensureCapacity(this.size + elements.size);
        Object[] content = this.content;
        if (index != this.size) {
            // Opens a gap of elements.size slots at index before the new items are copied into it.
            System.arraycopy(content, index, content, index + elements.size, this.size - index);
        }
        System.arraycopy(elements.content, 0, content, index, elements.size);
        this.size += elements.size;
        return true;
    }

    public final boolean addAll(Collection<? extends T> elements) {
        if (elements.isEmpty()) {
            return false;
        }
        // Grows once for the whole collection, so the loop below writes without further checks.
        ensureCapacity(this.size + elements.size());
        for (T element : elements) {
            this.content[this.size++] = element;
        }
        return true;
    }

    /**
     * A live List view; changes to the vector show through it.
     */
    public final List<T> asList() {
        List<T> list = this.list;
        if (list == null) {
            // Built on first use and cached in list; it stores nothing itself, so later adds and
            // removes show through it.
            list = new AbstractList<T>() {
                @Override
                public T get(int index) {
                    return MutableVector.this.get(index);
                }

                @Override
                public int size() {
                    return MutableVector.this.size;
                }
            };
            this.list = list;
        }
        return list;
    }

    public final void clear() {
        // Keeps the capacity; only the used slots are nulled.
        Arrays.fill(this.content, 0, this.size, null);
        this.size = 0;
    }

    public final boolean contains(T element) {
        return indexOf(element) >= 0;
    }

    public final void ensureCapacity(int capacity) {
        Object[] content = this.content;
        // The new length is the larger of capacity and twice the old length. With length 4 and
        // capacity 5 it becomes 8; with length 0 it becomes exactly capacity.
        if (content.length < capacity) {
            this.content = Arrays.copyOf(content, Math.max(capacity, content.length * 2));
        }
    }

    @SuppressWarnings("unchecked")
    public final T get(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException("Index " + index + ", size " + this.size);
        }
        return (T) this.content[index];
    }

    public final int indexOf(T element) {
        Object[] content = this.content;
        for (int i = 0; i < this.size; i++) {
            Object item = content[i];
            // Identity is tested first, so a null element matches a null slot without calling
            // equals.
            if (item == element || (item != null && item.equals(element))) {
                return i;
            }
        }
        return -1;
    }

    public final boolean isEmpty() {
        return this.size == 0;
    }

    public final boolean isNotEmpty() {
        return this.size != 0;
    }

    public final boolean remove(T element) {
        int index = indexOf(element);
        if (index < 0) {
            return false;
        }
        removeAt(index);
        return true;
    }

    @SuppressWarnings("unchecked")
    public final T removeAt(int index) {
        Object[] content = this.content;
        T item = (T) content[index];
        if (index != this.size - 1) {
            // Moves the later items left by one over the removed slot; removing the last item
            // needs no move.
            System.arraycopy(content, index + 1, content, index, this.size - index - 1);
        }
        this.size--;
        // Nulls the slot that the move left duplicated at the old end.
        content[this.size] = null;
        return item;
    }

    /**
     * Removes the items from start until end.
     */
    public final void removeRange(int start, int end) {
        // An empty or reversed range removes nothing.
        if (end <= start) {
            return;
        }
        Object[] content = this.content;
        // With size 5 and removeRange(1, 3), items 3 and 4 move to 1 and 2, newSize is 3, and
        // slots 3 and 4 are nulled.
        if (end < this.size) {
            System.arraycopy(content, end, content, start, this.size - end);
        }
        int newSize = this.size - (end - start);
        Arrays.fill(content, newSize, this.size, null);
        this.size = newSize;
    }

    @SuppressWarnings("unchecked")
    public final T set(int index, T element) {
        Object[] content = this.content;
        T old = (T) content[index];
        content[index] = element;
        return old;
    }
}
