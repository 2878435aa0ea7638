package unnamed;

import java.util.AbstractList;
import java.util.NoSuchElementException;

/**
 * A double-ended queue on a circular array, also a List in queue order. elements and head are read
 * directly by callers that peek: the first element is elements[head], and the element at i is at
 * elements[wrapIndex(head + i)].
 */
public class FrameQueue extends AbstractList {
    private static final Object[] EMPTY = new Object[0];

    public Object[] elements = EMPTY;
    public int head;
    private int length;

    @Override
    public int size() {
        return length;
    }

    public int count() {
        return length;
    }

    /**
     * An index past the end of elements, as head + i may be, wrapped to the start.
     */
    public int wrapIndex(int index) {
        return index >= elements.length ? index - elements.length : index;
    }

    @Override
    public Object get(int index) {
        checkIndex(index);
        return elements[wrapIndex(head + index)];
    }

    @Override
    public Object set(int index, Object element) {
        checkIndex(index);
        int slot = wrapIndex(head + index);
        Object old = elements[slot];
        elements[slot] = element;
        return old;
    }

    @Override
    public boolean add(Object element) {
        addLast(element);
        return true;
    }

    public void addLast(Object element) {
        ensureCapacity(length + 1);
        elements[wrapIndex(head + length)] = element;
        length++;
        modCount++;
    }

    public void addFirst(Object element) {
        ensureCapacity(length + 1);
        head = head == 0 ? elements.length - 1 : head - 1;
        elements[head] = element;
        length++;
        modCount++;
    }

    public Object first() {
        if (length == 0) {
            throw new NoSuchElementException("ArrayDeque is empty.");
        }
        return elements[head];
    }

    public Object last() {
        if (length == 0) {
            throw new NoSuchElementException("ArrayDeque is empty.");
        }
        return elements[wrapIndex(head + length - 1)];
    }

    public Object removeFirst() {
        Object element = first();
        // The slot is cleared so the queue does not keep the element alive.
        elements[head] = null;
        head = wrapIndex(head + 1);
        length--;
        modCount++;
        return element;
    }

    public Object removeLast() {
        Object element = last();
        elements[wrapIndex(head + length - 1)] = null;
        length--;
        modCount++;
        return element;
    }

    @Override
    public void clear() {
        for (int i = 0; i < length; i++) {
            elements[wrapIndex(head + i)] = null;
        }
        head = 0;
        length = 0;
        modCount++;
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= length) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + length);
        }
    }

    /**
     * Grows the array by half, at least to 10 slots, and moves the elements to its start in order.
     */
    private void ensureCapacity(int needed) {
        if (needed <= elements.length) {
            return;
        }
        int capacity = Math.max(Math.max(10, needed), elements.length + (elements.length >> 1));
        Object[] grown = new Object[capacity];
        for (int i = 0; i < length; i++) {
            grown[i] = elements[wrapIndex(head + i)];
        }
        elements = grown;
        head = 0;
    }
}
