/*
 * Presents a contiguous range of an ItemList as a List, translating each view index by offset into
 * the backing list. A modification count guards against outside changes. Operations that touch
 * elements first check that the backing list's count still equals expectedModCount, and throw
 * ConcurrentModificationException if it does not. Mutations through the view that change the list
 * refresh that count and adjust size. retainAll works on the backing list's snapshot record
 * directly.
 */
package unnamed;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class RangeListView implements List, MutableRange {
    public final ItemList backing;
    public final int offset;
    public int expectedModCount;
    /**
     * Number of backing elements covered, starting at backing index offset; each mutation through
     * this view keeps it in step.
     */
    public int size;

    /**
     * Covers backing indices i up to but not including i2: RangeListView(list, 2, 5) has offset 2
     * and size 3, so view index 0 is backing index 2.
     */
    public RangeListView(ItemList backing, int i, int i2) {
        this.backing = backing;
        this.offset = i;
        // Captured at creation, so a backing change made before the view is first used is also
        // reported.
        this.expectedModCount = ListUtils.getModCount(backing);
        this.size = i2 - i;
    }

    public final void checkForComodification() {
        if (ListUtils.getModCount(this.backing) != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    @Override // java.util.List, java.util.Collection
    public final boolean add(Object obj) {
        checkForComodification();
        // Inserts just past the range's end, which may fall inside the backing list: offset 2 with
        // size 3 inserts at backing index 5.
        int i = this.offset + this.size;
        ItemList itemList = this.backing;
        itemList.add(i, obj);
        this.size++;
        // Refreshing after the view's own change keeps the next check from throwing.
        this.expectedModCount = ListUtils.getModCount(itemList);
        return true;
    }

    @Override // java.util.List
    public final boolean addAll(int i, Collection elements) {
        checkForComodification();
        int i2 = i + this.offset;
        ItemList itemList = this.backing;
        boolean addAll = itemList.addAll(i2, elements);
        if (addAll) {
            // Size grows by the whole collection's size, and only when the backing list reports a
            // change.
            this.size = elements.size() + this.size;
            this.expectedModCount = ListUtils.getModCount(itemList);
        }
        return addAll;
    }

    @Override // java.util.List, java.util.Collection
    public final void clear() {
        // An empty view returns without the modification check or any backing call.
        int i = this.size;
        if (i > 0) {
            checkForComodification();
            int i2 = this.offset;
            ItemList itemList = this.backing;
            itemList.removeRange(i2, i + i2);
            this.size = 0;
            this.expectedModCount = ListUtils.getModCount(itemList);
        }
    }

    @Override // java.util.List, java.util.Collection
    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override // java.util.List, java.util.Collection
    public final boolean containsAll(Collection elements) {
        Collection collection = elements;
        if ((collection instanceof Collection) && collection.isEmpty()) {
            return true;
        }
        Iterator it = elements.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.List
    public final Object get(int i) {
        checkForComodification();
        ListUtils.checkIndex(i, this.size);
        return this.backing.get(i + this.offset);
    }

    @Override // java.util.List
    public final int indexOf(Object obj) {
        checkForComodification();
        int i = this.size;
        int i2 = this.offset;
        // Walks backing indices offset to offset+size-1 and returns the first match relative to
        // offset; a match at backing index 4 with offset 2 returns 2.
        Iterator it = RangeUtils.until(i2, i2 + i).iterator();
        while (true) {
            IntIterator intIterator = (IntIterator) it;
            if (!intIterator.hasNext) {
                return -1;
            }
            int nextInt = intIterator.nextInt();
            if (CollectionUtils.areEqual(obj, this.backing.get(nextInt))) {
                return nextInt - i2;
            }
        }
    }

    @Override // java.util.List, java.util.Collection
    public final boolean isEmpty() {
        return this.size == 0;
    }

    @Override // java.util.List, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public final int lastIndexOf(Object obj) {
        checkForComodification();
        int i = this.size + this.offset;
        int i2 = this.offset;
        // Searches the same range from its end, so the last match is found first.
        for (int i3 = i - 1; i3 >= i2; i3--) {
            if (CollectionUtils.areEqual(obj, this.backing.get(i3))) {
                return i3 - i2;
            }
        }
        return -1;
    }

    @Override // java.util.List
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public final Object remove(int i) {
        checkForComodification();
        int i2 = i + this.offset;
        ItemList itemList = this.backing;
        Object remove = itemList.remove(i2);
        this.size--;
        this.expectedModCount = ListUtils.getModCount(itemList);
        return remove;
    }

    @Override // java.util.List, java.util.Collection
    public final boolean removeAll(Collection elements) {
        Iterator it = elements.iterator();
        boolean z = false;
        while (it.hasNext()) {
            // remove runs before z is tested, so every element is processed even after a removal;
            // each call removes at most one occurrence, the first in the view.
            if (remove(it.next()) || z) {
                z = true;
            }
        }
        return z;
    }

    @Override // java.util.List, java.util.Collection
    public final boolean retainAll(Collection elements) {
        checkForComodification();
        ItemList itemList = this.backing;
        int i = this.offset;
        int i2 = this.size + i;
        int sizeBefore = itemList.size();
        boolean committed;
        // Retry until the trimmed list is committed against an unchanged record
        do {
            int modification;
            PersistentList list;
            // The modification stamp and the persistent list are read together under SYNC, so the
            // pair comes from one record.
            synchronized (ListUtils.SYNC) {
                StateListState state = itemList.firstRecord;
                StateListState current = (StateListState) SnapshotKt.current(state);
                modification = current.modification;
                list = current.list;
            }
            PersistentListBuilder builder = list.builder();
            // Only the view's range of a builder copy is trimmed; elements outside the range stay
            // as they are.
            builder.subList(i, i2).retainAll(elements);
            PersistentList updated = builder.build();
            // An unchanged list means nothing is to be removed, so the loop ends without writing.
            if (CollectionUtils.areEqual(updated, list)) {
                break;
            }
            StateListState state = itemList.firstRecord;
            Snapshot snapshot;
            synchronized (SnapshotKt.LOCK) {
                snapshot = SnapshotKt.currentSnapshot();
                // committed is false when attemptUpdate rejects the update against the
                // modification read above, which restarts the loop with a fresh read.
                committed = ListUtils.attemptUpdate((StateListState) SnapshotKt.writableRecord(state, itemList, snapshot), modification, updated, true);
            }
            SnapshotKt.notifyWrite(snapshot, itemList);
        } while (!committed);
        // The removal count comes from the backing size before and after; 10 before and 7 after
        // shrinks this view's size by 3.
        int removed = sizeBefore - itemList.size();
        if (removed > 0) {
            this.expectedModCount = ListUtils.getModCount(this.backing);
            this.size -= removed;
        }
        return removed > 0;
    }

    @Override // java.util.List
    public final Object set(int i, Object obj) {
        // The index is checked here before the modification count, the reverse of the order in
        // get.
        ListUtils.checkIndex(i, this.size);
        checkForComodification();
        int i2 = i + this.offset;
        ItemList itemList = this.backing;
        Object obj2 = itemList.set(i2, obj);
        this.expectedModCount = ListUtils.getModCount(itemList);
        return obj2;
    }

    @Override // java.util.List, java.util.Collection
    public final int size() {
        return this.size;
    }

    @Override // java.util.List
    public final List subList(int i, int i2) {
        // Bounds are relative to this view, and the new view adds offset, so subList(1, 3) on a
        // view with offset 2 covers backing indices 3 and 4.
        if (i < 0 || i > i2 || i2 > this.size) {
            Preconditions.indexOutOfBounds("fromIndex or toIndex are out of bounds");
        }
        checkForComodification();
        ItemList itemList = this.backing;
        int i3 = this.offset;
        return new RangeListView(itemList, i + i3, i2 + i3);
    }

    @Override // java.util.List, java.util.Collection
    public final Object[] toArray() {
        return CollectionUtils.collectionToArray(this);
    }

    @Override // java.util.List, java.util.Collection
    public final Object[] toArray(Object[] array) {
        return CollectionUtils.collectionToTypedArray(this, array);
    }

    @Override // java.util.List
    public final ListIterator listIterator(int i) {
        checkForComodification();
        // IntBox holds the index of the element before the cursor, so listIterator(0) starts at
        // -1.
        IntBox intBox = new IntBox();
        intBox.value = i - 1;
        return new ListIteratorImpl(intBox, this);
    }

    @Override // java.util.List, java.util.Collection
    public final boolean remove(Object obj) {
        int indexOf = indexOf(obj);
        if (indexOf >= 0) {
            remove(indexOf);
            return true;
        }
        return false;
    }

    @Override // java.util.List
    public final void add(int i, Object obj) {
        checkForComodification();
        int i2 = i + this.offset;
        ItemList itemList = this.backing;
        itemList.add(i2, obj);
        this.size++;
        this.expectedModCount = ListUtils.getModCount(itemList);
    }

    @Override // java.util.List, java.util.Collection
    public final boolean addAll(Collection elements) {
        return addAll(this.size, elements);
    }
}
