/*
 * An array of object slots that grows when written past its end. get and set read the array
 * through a volatile field, and set replaces that field with a larger copy when the index does not
 * fit.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ResizableSlots {
    private volatile AtomicReferenceArray<Object> array;

    public ResizableSlots(int length) {
        this.array = new AtomicReferenceArray<>(length);
    }

    public final int size() {
        return this.array.length();
    }

    public final Object get(int index) {
        AtomicReferenceArray<Object> current = this.array;
        // Reading past the end yields null rather than throwing, so unwritten high slots look
        // empty.
        return index < current.length() ? current.get(index) : null;
    }

    public final void set(int index, Object node) {
        AtomicReferenceArray<Object> current = this.array;
        int currentLength = current.length();
        if (index < currentLength) {
            current.set(index, node);
            return;
        }
        // Grows to the larger of double the length and index + 1. With length 4, index 5 gives 8
        // and index 10 gives 11. With length 0, index 0 gives 1.
        AtomicReferenceArray<Object> newArray = new AtomicReferenceArray<>(Math.max(index + 1, 2 * currentLength));
        int n = 0;
        while (n < currentLength) {
            newArray.set(n, current.get(n));
            ++n;
        }
        newArray.set(index, node);
        // The new array is published only after the old slots and the new value are copied in.
        this.array = newArray;
    }
}
