/*
 * Per-node state that refers into a shared Table of regions by index. The constructor builds the
 * children list from the node region, an optional extra region and the parent region repeated
 * spanCount times. It derives capacity from the children's units and sets up twenty empty buckets.
 * countItems resolves a key for each child region and sums the item counts that match. isSatisfied
 * compares those sums per bucket against the allocated sizes from SharedUtils. findPosition maps
 * an offset onto the items list, walking backwards from its last entry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class LayoutNodeInfo implements NodeInfo {
    public final Table owner;
    public final int id;
    public int state;
    public final int nodeIndex;
    public final int parentIndex;
    public final int spanCount;
    public int index;
    public final int key;
    public String name;
    /**
     * Holds region indices in Table, and may hold the parent index several times. Every sum over
     * children counts a repeated parent once per occurrence.
     */
    public final int[] children;
    /**
     * Equal to 256 times the units summed over all child regions, including repeats.
     */
    public final int capacity;
    public boolean enabled;
    public final ArrayList items;
    /**
     * Twenty lists, one for each bucket number that isSatisfied can check.
     */
    public final ArrayList[] buckets;
    public int cursor;
    public final ArrayList history;
    public int budget;
    public boolean active;
    public boolean ready;
    public long timeOffset;
    public int flags;
    public int[] sizes;
    public int[] offsets;
    public int[] weights;
    public boolean isHidden;
    public int order;
    public int level;
    public int[] slotIndices;
    public int slotIndex;
    public int pendingCount;
    public int lineCount;
    public int lineIndex;
    public int slotCount;
    public int minHeight;
    public int maxHeight;
    public boolean pending;
    public int startOffset;
    public int endOffset;
    public boolean visible;
    public long totalTime;
    public long lastTimeNanos;
    public boolean dirty;
    public long measureTime;
    public boolean measured;
    public boolean placed;
    public boolean needsLayout;
    public boolean attached;

    @Override
    public final int getFlags() {
        return this.flags;
    }

    @Override
    public final boolean isReady() {
        return this.ready;
    }

    @Override
    public final long getTimeOffset() {
        return this.timeOffset;
    }

    @Override
    public final void setTimeOffset(long p0) {
        this.timeOffset = p0;
    }

    /**
     * A child resolves to this node's key when it is the parent region and its slot keys contain
     * that key. Otherwise it resolves to the last of its slot keys, or to -1 when it has none. For
     * example, a non-parent region with slot keys {3, 7} adds its itemCount only when the argument
     * is 7.
     */
    @Override
    public final int countItems(int key) {
        int[] children = this.children;
        int total = 0;
        for (int child : children) {
            Region3 slot = this.owner.region(child);
            int[] parentSlots = slot.slotKeys;
            int value = -1;

            if (!(slot.id == this.parentIndex && ArrayUtils.contains(parentSlots, this.key))) {
                Integer last = ArrayUtils.lastOrNull(parentSlots);
                if (last != null) {
                    value = last.intValue();
                }
            } else {
                value = this.key;
            }

            total += value == key ? slot.itemCount : 0;
        }
        return total;
    }

    @Override
    public final void setFlags(int p0) {
        this.flags = p0;
    }

    @Override
    public final int getCursor() {
        // Returns the state field, which the constructor fills from its cursor argument.
        return this.state;
    }

    @Override
    public final int getId() {
        return this.id;
    }

    @Override
    public final int getOrder() {
        return this.order;
    }

    @Override
    public final ArrayList getHistory() {
        return this.history;
    }

    @Override
    public final void setReady(boolean p0) {
        this.ready = p0;
    }

    @Override
    public final int getLevel() {
        return this.getNode().level;
    }

    @Override
    public final ArrayList[] getBuckets() {
        return this.buckets;
    }

    /**
     * The first span is startOffset long and belongs to the last item. Each earlier item's span is
     * SegmentUtils.lengthOf its value. For example, startOffset 5, offset 8 and an earlier item of
     * length 10: 8 > 5 leaves 3 and moves down one index, 3 <= 10 stops there, and the result is
     * that index with 7 in the low half.
     */
    public final long findPosition(int offset) {
        ArrayList items = this.items;
        int index = items.size() - 1;
        int remaining = this.startOffset;

        while (offset > remaining) {
            offset -= remaining;
            // Running past the first item returns -4294967296, which is -1 in the high 32 bits and
            // 0 in the low 32 bits.
            if (--index < 0) return -4294967296L;

            Object item = items.get(index);
            // getClass only forces a null check, so a null item throws here instead of inside the
            // cast.
            item.getClass();
            remaining = SegmentUtils.lengthOf(((Number) item).intValue());
        }

        // Item index in the high 32 bits, remaining offset in the low 32 bits.
        return ((long) index << 32) | ((remaining - offset) & 0xFFFFFFFFL);
    }

    public final boolean isSatisfied() {
        // The check fails at the first bucket whose allocated size is below its counted items. An
        // empty range counts as satisfied.
        Iterable iterable = CommonUtils.range(0, 20);
        if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
            return true;
        }
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            int bucket = ((IntIterator) iterator).nextInt();
            if (SharedUtils.sumAllocatedSize(this, bucket) < this.countItems(bucket)) {
                return false;
            }
        }
        return true;
    }

    public final Region3 getNode() {
        return this.owner.region(this.nodeIndex);
    }

    public final int getBudget() {
        // The multiplication happens before the integer division. For example, level 2700 gives
        // 65536, and level 100 gives 6553600 / 2700 = 2427.
        return 65536 * this.getNode().level / 2700;
    }

    public final int getFirstIndex() {
        // Returns zero unless spanCount is positive.
        return this.spanCount > 0 ? this.owner.region(this.parentIndex).firstIndex : 0;
    }

    public final long getTotalSize() {
        int[] children = this.children;
        long total = 0L;
        for (int child : children) {
            total += (long) this.owner.region(child).size;
        }
        return total;
    }

    // -1 when hidden, -2 when there is no history; otherwise the low 16 bits of the current history entry.
    public final int getNextValue() {
        if (this.isHidden) return -1;
        ArrayList history = this.history;
        if (history.isEmpty()) return -2;

        // order wraps around the history by modulo. For example, order 5 with three entries reads
        // entry 2.
        Object value = history.get(this.order % history.size());
        value.getClass();
        return ((Number) value).intValue() & 0xFFFF;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public LayoutNodeInfo(Table owner, int id, int cursor, int node, int parent, int span, int index, int key) {
        owner.getClass();
        this.owner = owner;
        this.id = id;
        this.state = cursor;
        this.nodeIndex = node;
        this.parentIndex = parent;
        this.spanCount = span;
        this.index = index;
        this.key = key;
        this.name = "";

        // The parent entries go before the node when the parent region has a first index, after it otherwise.
        IntListBuilder builder = new IntListBuilder(10);
        boolean swapped = this.owner.region(this.parentIndex).firstIndex != 0;
        if (swapped) {
            for (int i = 0; i < span; i++) builder.add(Integer.valueOf(this.parentIndex));
        }
        builder.add(Integer.valueOf(this.nodeIndex));

        int extra = this.owner.region(this.nodeIndex).extraIndex;
        // A negative extraIndex means the node region adds no extra child.
        Number n = extra >= 0 ? Integer.valueOf(extra) : null;
        if (n != null) {
            builder.add(Integer.valueOf(n.intValue()));
        }
        if (!swapped) {
            for (int i = 0; i < span; i++) builder.add(Integer.valueOf(this.parentIndex));
        }
        // For example, node 4 with extra 6, parent 2, span 2 and a parent firstIndex of 0 gives
        // {4, 6, 2, 2}. A nonzero firstIndex gives {2, 2, 4, 6}.
        this.children = CollectionUtils.toIntArray(ListUtils.build(builder));

        int total = 0;
        int[] snapshot = this.children;
        for (int child : snapshot) {
            total += this.owner.region(child).units;
        }

        this.capacity = 256 * total;
        this.enabled = true;
        this.items = new ArrayList();
        this.buckets = new ArrayList[20];
        for (int i = 0; i < 20; i++) {
            this.buckets[i] = new ArrayList();
        }

        this.cursor = -1;
        this.history = new ArrayList();
        this.budget = 8500;
        this.active = true;
        this.flags = -1073741824;
        this.sizes = new int[0];
        this.offsets = new int[0];
        this.weights = new int[0];
    }
}
