/*
 * Keeps a min-heap of long keys, each reachable by a stable handle, and also reads a float
 * attribute while merging configuration bits. For the heap, parser holds the keys in heap order,
 * indices maps each heap slot to its handle, and links maps each handle back to its slot. Free
 * handles form a chain in links that starts at freeHead. The insert and swap methods must update
 * all three arrays together.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.Log;
import android.util.TypedValue;

import org.xmlpull.v1.XmlPullParser;

public final class ColorResourceParser {
    public Object parser;
    public int changingConfigurations;
    public int[] indices;
    public Object links;
    public int freeHead;

    /**
     * Puts the key in the next heap slot and takes a handle from the free chain. It records slot
     * to handle in indices and handle to slot in links, then sifts the key up. The returned handle
     * keeps pointing at this key while swaps move it.
     */
    public int insert(long key) {
        int[] oldLinks;
        int[] newLinks;
        int size = this.changingConfigurations + 1;
        int capacity = ((long[])this.parser).length;

        if (size > capacity) {
            int newCapacity = capacity * 2;
            long[] grownKeys = new long[newCapacity];
            int[] grownIndices = new int[newCapacity];

            Bits.copyLongs(
                    (long[]) this.parser,
                    grownKeys,
                    0,
                    12
            );
            Bits.copyInts(
                    this.indices,
                    grownIndices,
                    0,
                    0,
                    14
            );

            this.parser = grownKeys;
            this.indices = grownIndices;
        }

        int slot = this.changingConfigurations;
        this.changingConfigurations += 1;

        oldLinks = (int[]) this.links;
        size = oldLinks.length;
        if (freeHead >= size) {
            // Grow the handle table; each free entry points to the next one
            int newCapacity= size * 2;
            newLinks = new int[newCapacity];
            for (int i = 0; i < newCapacity; i = i + 1) {
                newLinks[i] = i + 1;
            }
            Bits.copyInts(
                    (int[]) this.links,
                    newLinks,
                    0,
                    0,
                    14
            );
            this.links = newLinks;
        } else {
            newLinks = oldLinks;
        }

        // Pops the head of the free chain: the entry at handle holds the next free handle, and is
        // then overwritten with the key's heap slot.
        int handle = this.freeHead;
        this.freeHead = newLinks[handle];

        long[] keys = (long[]) this.parser;
        keys[slot] = key;
        indices[slot] = handle;
        newLinks[handle] = slot;

        // Sift the new key up the min-heap
        int current = slot;
        while (current > 0) {
            // Parent of a zero-based slot: slot 4 gives ((4+1)>>1)-1 = 1, and slots 1 and 2 both
            // give 0.
            int parent = ((current + 1) >> 1) - 1;
            long parentKey = keys[parent];
            // Stops once the parent is not greater, so an equal key stays below the older one.
            if (CollectionUtils.compareValues(parentKey, key) <= 0) break;
            swap(parent, current);
            current = parent;
        }
        return handle;
    }

    /**
     * Uses the array's float only when the parser reports the named Android attribute, otherwise
     * the fallback; either way the array's changing-configuration bits are merged in.
     */
    public float loadFloat(TypedArray a, String key, int index, float fallback) {
        float result;
        if (SharedUtils.hasAndroidAttribute((XmlPullParser)this.parser, key)) {
            result = a.getFloat(index, fallback);
        } else {
            result = fallback;
        }
        addChangingConfigurations(a.getChangingConfigurations());
        return result;
    }

    /**
     * Swaps the keys and handles held at the two heap slots, then repoints links for both handles
     * so each still finds its key.
     */
    public void swap(int heapIndex1, int heapIndex2) {
        long[] keys= (long[]) this.parser;
        int[] indices= this.indices;
        int[] links= (int[]) this.links;

        long key= keys[heapIndex1];
        keys[heapIndex1]= keys[heapIndex2];
        keys[heapIndex2]= key;

        int stableIndex1= indices[heapIndex1];
        indices[heapIndex1]= indices[heapIndex2];
        indices[heapIndex2]= stableIndex1;

        links[indices[heapIndex1]]= heapIndex1;
        links[stableIndex1]= heapIndex2;
    }

    /**
     * Bits are ORed in, so they build up and are never cleared here.
     */
    public void addChangingConfigurations(int changingConfigurations) {
        this.changingConfigurations |= changingConfigurations;
    }
}
