package unnamed;

import java.util.Arrays;

/**
 * Pool of reusable slots that grows on demand and reports its usage count through a flow.
 */
public abstract class ObjectPool {
    /**
     * inUse counts acquired slots, and nextIndex is where the next search starts.
     */
    public int inUse;
    public int nextIndex;
    public PoolSlot[] items;
    public CountFlow flow;

    /**
     * Function to create individual items
     *
     * @return a new item
     */
    public PoolSlot createItem() {
        FlowSlot item = new FlowSlot();
        item.sequence = -1L;
        return item;
    }

    /**
     * Function to create the array of items
     *
     * @return a new array of length 2
     */
    public PoolSlot[] createItemArray() {
        return new FlowSlot[2];
    }

    /**
     * Acquire an item from the pool
     *
     * The item taken is the first one, starting at the current index, that accepts this pool.
     *
     * @return the acquired item
     */
    public final PoolSlot acquire() {
        PoolSlot item;
        CountFlow acquireFlow;
        synchronized (this) {
            PoolSlot[] items = this.items;
            if (items == null) {
                items = createItemArray();
                this.items = items;
            } else if (this.inUse >= items.length) {
                Object[] resizedItems = Arrays.copyOf(items, items.length * 2);
                this.items = (PoolSlot[]) resizedItems;
                items = (PoolSlot[]) resizedItems;
            }
            int i = nextIndex;
            while (true) {
                item = items[i];
                if (item == null) {
                    item = createItem();
                    items[i] = item;
                }
                i++;

                // The search wraps to index 0 after the last slot.
                if (i >= items.length) {
                    i = 0;
                }

                if (item.allocate(this)) {
                    break;
                }
            }

            this.nextIndex = i;
            this.inUse += 1;
            acquireFlow = this.flow;
        }
        // The flow is updated outside the lock, so flow collectors never run while the pool is
        // locked.
        if (acquireFlow != null) {
            acquireFlow.increment(1);
        }
        return item;
    }

    public final void release(PoolSlot item) {
        Waiter[] pending;
        int i;
        CountFlow flowToDecrement;
        synchronized (this) {
            i = --this.inUse;
            flowToDecrement = this.flow;
            // Once the pool is empty, the next search starts again at slot 0.
            if (i == 0) {
                this.nextIndex = 0;
            }
            pending = item.free(this);
        }

        // Waiters returned by free are resumed outside the lock. Null entries are skipped.
        for (Waiter waiter : pending) {
            if (waiter != null) {
                waiter.resume(UnitValue.INSTANCE);
            }
        }

        if (flowToDecrement != null) {
            flowToDecrement.increment(-1);
        }
    }

    public final CountFlow getFlow() {
        CountFlow flow;
        synchronized (this) {
            flow = this.flow;
            // The flow is created lazily and seeded with the current inUse. Until then, acquire
            // and release skip counting.
            if (flow == null) {
                int i = this.inUse;
                OverflowPolicy policy = OverflowPolicy.DROP_OLDEST;
                flow = new CountFlow(1, Integer.MAX_VALUE, policy);
                flow.tryEmit(i);
                this.flow = flow;
            }
        }
        return flow;
    }
}
