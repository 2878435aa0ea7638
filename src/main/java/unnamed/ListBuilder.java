/*
 * An array-backed list whose size is length, not the array's capacity. Every change checks
 * readOnly first, so once that flag is set the list is fixed. modCount is bumped on each
 * structural change, so AbstractList's iterators fail on a change made mid-iteration.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.RandomAccess;

/**
 * The list a list-building block fills: mutable while it is built, then marked read-only by
 * Launcher.markAsFinished, after which every change throws.
 */
public final class ListBuilder extends AbstractList implements RandomAccess {
    /** The shared read-only empty list that finishing an empty builder yields. */
    public static final ListBuilder empty = new ListBuilder(0);

    static {
        // Set after construction, so the shared empty list can never be changed.
        empty.readOnly = true;
    }

    public Object[] array;
    public int length;
    public boolean readOnly;

    public ListBuilder(int initialCapacity) {
        this.array = new Object[initialCapacity];
    }

    public final void checkMutable() {
        if (this.readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public int size() {
        return this.length;
    }

    @Override
    public Object get(int index) {
        // Checked against length, so spare capacity past it cannot be read.
        java.util.Objects.checkIndex(index, this.length);
        return this.array[index];
    }

    @Override
    public Object set(int index, Object element) {
        checkMutable();
        java.util.Objects.checkIndex(index, this.length);
        Object old = this.array[index];
        this.array[index] = element;
        return old;
    }

    @Override
    public void add(int index, Object element) {
        checkMutable();
        if (index < 0 || index > this.length) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + this.length);
        }
        // For example, length 4 grows to 6, and length 0 or 1 grows to 1 or 2.
        if (this.length == this.array.length) {
            // Grows by half, at least to one slot.
            this.array = Arrays.copyOf(this.array, Math.max(this.length + (this.length >> 1), this.length + 1));
        }
        // Shifts the tail one place right to open the slot at index.
        System.arraycopy(this.array, index, this.array, index + 1, this.length - index);
        this.array[index] = element;
        this.length++;
        this.modCount++;
    }

    @Override
    public Object remove(int index) {
        checkMutable();
        java.util.Objects.checkIndex(index, this.length);
        Object old = this.array[index];
        System.arraycopy(this.array, index + 1, this.array, index, this.length - index - 1);
        // Clearing the vacated last slot stops the array from keeping the removed element.
        this.array[--this.length] = null;
        this.modCount++;
        return old;
    }

    @Override
    public void clear() {
        checkMutable();
        // Only the used slots are cleared; the capacity is kept for reuse.
        Arrays.fill(this.array, 0, this.length, null);
        this.length = 0;
        this.modCount++;
    }
}
