package unnamed;

import java.util.Arrays;

/**
 * Binary min-heap of longs for the path searches. Callers pack the cost in the high 32 bits and
 * a node or state id in the low 32 bits, so the smallest entry is the cheapest node. items[0 ..
 * size) is the heap in array order: a saved search restores items and size directly.
 */
public final class IntPriorityQueue {
    // Tags which search built the queue; every kind orders its entries the same way.
    public final byte kind;
    public long[] items;
    public int size;

    public IntPriorityQueue(byte kind) {
        this.kind = kind;
        this.items = new long[256];
    }

    public final void add(long entry) {
        push(entry);
    }

    // Cost in the high half, value in the low half; the value is masked so a negative id cannot
    // spill into the cost bits.
    public final void offer(int cost, int value) {
        push((long) cost << 32 | (long) value & 0xffffffffL);
    }

    public final void push(int cost, int value) {
        offer(cost, value);
    }

    public final void push(long entry) {
        if (this.size == this.items.length) {
            this.items = Arrays.copyOf(this.items, Math.max(16, this.size * 2));
        }
        long[] heap = this.items;
        int slot = this.size++;
        // sift up until the parent is not larger; equal entries keep their order
        while (slot > 0) {
            int parent = (slot - 1) >> 1;
            if (heap[parent] <= entry) {
                break;
            }
            heap[slot] = heap[parent];
            slot = parent;
        }
        heap[slot] = entry;
    }

    /** Removes and returns the smallest entry. The queue must not be empty. */
    public final long pop() {
        long[] heap = this.items;
        long top = heap[0];
        int last = --this.size;
        if (last > 0) {
            long moved = heap[last];
            int slot = 0;
            // sift the last entry down from the root
            while (true) {
                int child = slot * 2 + 1;
                if (child >= last) {
                    break;
                }
                if (child + 1 < last && heap[child + 1] < heap[child]) {
                    child++;
                }
                if (heap[child] >= moved) {
                    break;
                }
                heap[slot] = heap[child];
                slot = child;
            }
            heap[slot] = moved;
        }
        return top;
    }

    public final long poll() {
        return pop();
    }
}
