/*
 * Walks the slots of a HashMapBase. nextIndex advances up to capacity and skips slots whose hash
 * is negative, expectedModCount is compared with the map's modCount to catch outside changes, and
 * lastReturned names the slot that remove deletes, or -1 when there is none.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

// Also used for buffer-backed readers: map then holds a ByteBuffer,
// lastReturned its start position and expectedModCount its length.
public abstract class BaseMapIterator {
    public int nextIndex;
    public Object map;
    public int expectedModCount;
    public int lastReturned;

    public BaseMapIterator() {
        if (SharingStrategy.defaultInstance == null) {
            SharingStrategy.defaultInstance = new SharingStrategy((byte) 14);
        }
    }

    public int readShort(int offset) {
        // Offsets at or past the length read as 0; others read the short at start plus offset,
        // sign-extended. With length 4, offset 4 gives 0.
        if (offset < this.expectedModCount) {
            offset = ((ByteBuffer) this.map).getShort(this.lastReturned + offset);
        } else {
            offset = 0;
        }

        return offset;
    }

    public void checkForComodification() {
        if (((HashMapBase) this.map).modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    public void skipEmptySlots() {
        while (true) {
            int index = this.nextIndex;
            HashMapBase owner = (HashMapBase) this.map;
            // With hashes [-1, -1, 5] and nextIndex 0, the loop stops at 2; it also stops at
            // capacity.
            if (index < owner.capacity && owner.hashes[index] < 0) {
                ++index;
                this.nextIndex = index;
                continue;
            }

            return;
        }
    }

    public boolean hasNext() {
        boolean result;
        // This only compares with capacity, so skipEmptySlots must run first, or trailing empty
        // slots count as remaining.
        if (this.nextIndex < ((HashMapBase) this.map).capacity) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    public void remove() {
        HashMapBase owner = (HashMapBase) this.map;
        this.checkForComodification();
        if (this.lastReturned != -1) {
            owner.checkModCount();
            owner.removeEntry(this.lastReturned);
            // Clearing lastReturned and resyncing expectedModCount lets iteration go on after this
            // removal, and makes a second remove only log.
            this.lastReturned = -1;
            this.expectedModCount = owner.modCount;
        } else {
            Logger.log("Call next() before removing element from the iterator.");
        }

    }

    // Skips the shared strategy setup done by the no-argument constructor.
    public BaseMapIterator(int unused) {}
}
